/*
 * Holds one rating slot and moves it between Android components as a Parcel. writeToParcel and the
 * Parcel constructor handle the same four fields in the same order, and CREATOR rebuilds instances
 * on the receiving side.
 */
package com.elvalia.cmall.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rating topic of a shop: its slot (1 to 5, rate1..rate5), name, score and the number of
 * raters. Parcelable because it travels inside a Shop.
 */
public class Rate implements Parcelable {
    private int position;
    private int number;
    private String name;
    /**
     * Shop.calcRating sums this value over the rate list.
     */
    private int value;

    public Rate() {
    }

    /**
     * Reads must follow writeToParcel's order exactly (int, int, string, int); a mismatch shifts
     * every later field.
     */
    protected Rate(Parcel in) {
        position = in.readInt();
        number = in.readInt();
        name = in.readString();
        value = in.readInt();
    }

    /**
     * Android looks this up by the exact name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<Rate> CREATOR = new Creator<Rate>() {
        @Override
        public Rate createFromParcel(Parcel in) {
            return new Rate(in);
        }

        @Override
        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(number);
        dest.writeString(name);
        dest.writeInt(value);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
