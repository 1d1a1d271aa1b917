/*
 * Holds an agency's campaigns and moves them between components as a Parcelable. Agency writes its
 * list with writeTypedList and reads it back with createTypedArrayList using Campaign.CREATOR.
 * Each Campaign writes its thirteen strings in a fixed order, followed by its gallery through Java
 * serialization. The two enums turn the raw type and display text of a campaign into values,
 * falling back to Unknown for any text they don't know.
 */
package com.elvalia.cmall.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The ad campaigns of an agency that go with using an instant. Parcelable because it travels
 * inside a Shop.
 */
public class Agency implements Parcelable {

    /**
     * Campaign types; code is the text of a campaign's type element. An unknown code gives
     * Unknown, so fromCode never returns null.
     */
    public enum AgencyType {
        Redeem("redeem"),
        Unknown("");

        /**
         * Matched exactly and case-sensitively by fromCode; Unknown's code is "", so it is also
         * the value an empty string maps to.
         */
        private String code;

        AgencyType(String code) {
            this.code = code;
        }

        /**
         * Scans values() in declaration order and returns the first exact match.
         * fromCode("redeem") gives Redeem; "Redeem" with a capital gives Unknown; null matches no
         * code, since "".equals(null) is false, and falls through to Unknown.
         */
        public static AgencyType fromCode(String code) {
            for (AgencyType type : values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    /**
     * When a campaign shows: before or after the instant is used. code is the text of its display
     * element; an unknown code gives Unknown.
     */
    public enum AgencyDisplay {
        Before("before"),
        After("after"),
        Unknown("");

        private String code;

        AgencyDisplay(String code) {
            this.code = code;
        }

        /**
         * Same scan as AgencyType.fromCode: "after" gives After, while "AFTER" or null gives
         * Unknown.
         */
        public static AgencyDisplay fromCode(String code) {
            for (AgencyDisplay display : values()) {
                if (display.code.equals(code)) {
                    return display;
                }
            }
            return Unknown;
        }
    }

    /**
     * Null until setCampaigns runs or a parcel is read; writeTypedList writes a null list as a -1
     * length and createTypedArrayList reads that back as null, so a missing list survives the
     * trip.
     */
    private ArrayList<Campaign> campaigns;

    public Agency() {
    }

    protected Agency(Parcel in) {
        campaigns = in.createTypedArrayList(Campaign.CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR field; the platform uses it to rebuild an Agency
     * from the parcel.
     */
    public static final Creator<Agency> CREATOR = new Creator<Agency>() {
        @Override
        public Agency createFromParcel(Parcel in) {
            return new Agency(in);
        }

        @Override
        public Agency[] newArray(int size) {
            return new Agency[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, as no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(campaigns);
    }

    /**
     * In document order; null until set.
     */
    public ArrayList<Campaign> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(ArrayList<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    /**
     * One campaign. Parcelable, since AdsAgencyActivity receives it as the extra "ads"; every
     * field goes into the parcel, the gallery serialized.
     */
    public static class Campaign implements Parcelable {
        private String campaignId;
        /**
         * display and type keep the raw element text; AgencyDisplay.fromCode and
         * AgencyType.fromCode turn them into enum values.
         */
        private String display;
        private String type;
        private String partnerId;
        private String name;
        private String detail;
        private String youtube1;
        private String web;
        private String email;
        private String tel;
        private String labelLink;
        private String link;
        private String pdf;
        private Gallery gallery;

        public Campaign() {
        }

        /**
         * Reads fields by position, not by name, so the order here must match writeToParcel
         * exactly; swapping two writeString calls on one side would swap, say, display and type on
         * the other.
         */
        protected Campaign(Parcel in) {
            campaignId = in.readString();
            display = in.readString();
            type = in.readString();
            partnerId = in.readString();
            name = in.readString();
            detail = in.readString();
            youtube1 = in.readString();
            web = in.readString();
            email = in.readString();
            tel = in.readString();
            labelLink = in.readString();
            link = in.readString();
            pdf = in.readString();
            // readSerializable returns null when a null gallery was written, so a campaign without
            // a gallery arrives with null.
            gallery = (Gallery) in.readSerializable();
        }

        public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
            @Override
            public Campaign createFromParcel(Parcel in) {
                return new Campaign(in);
            }

            @Override
            public Campaign[] newArray(int size) {
                return new Campaign[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(campaignId);
            dest.writeString(display);
            dest.writeString(type);
            dest.writeString(partnerId);
            dest.writeString(name);
            dest.writeString(detail);
            dest.writeString(youtube1);
            dest.writeString(web);
            dest.writeString(email);
            dest.writeString(tel);
            dest.writeString(labelLink);
            dest.writeString(link);
            dest.writeString(pdf);
            // writeSerializable uses Java serialization, so anything added to Gallery must be
            // serializable too, or writing fails at run time.
            dest.writeSerializable(gallery);
        }

        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getYoutube1() {
            return youtube1;
        }

        public void setYoutube1(String youtube1) {
            this.youtube1 = youtube1;
        }

        public String getWeb() {
            return web;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLabelLink() {
            return labelLink;
        }

        public void setLabelLink(String labelLink) {
            this.labelLink = labelLink;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPdf() {
            return pdf;
        }

        public void setPdf(String pdf) {
            this.pdf = pdf;
        }

        /**
         * Null when the campaign had no gallery element.
         */
        public Gallery getGallery() {
            return gallery;
        }

        public void setGallery(Gallery gallery) {
            this.gallery = gallery;
        }
    }
}
