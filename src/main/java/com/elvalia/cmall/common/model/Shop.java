/*
 * Holds one shop branch with its texts, images, distance, ratings, instant, gallery, contact lists
 * and menu data, filled field by field through setters. calcRating reduces the rate list to one
 * rounded mean. For passing between screens it writes a subset of its fields to a Parcel in a
 * fixed order that the Parcel constructor reads back in the same order, so any field left out
 * arrives as null, false or zero on the far side.
 */
package com.elvalia.cmall.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A shop branch as the shop list and shop detail replies fill it. Strings and lists stay null
 * until set; distance and numberRate1 stay null until a number is parsed.
 *
 * Parcelable because the redeem screens pass it as "shop_instance". Only the fields those
 * screens read go into the parcel: id, name, branch, image1, distance, numquestion, the rating
 * flag, refUse, confirmCode, the rate list, the instant (serialized) and the agency.
 */
public class Shop implements Parcelable {

    /**
     * A shop's overall rating, as calcRating gives it.
     */
    public static class Rating {
        /**
         * Fixed once built; calcRating passes a mean already rounded to one decimal.
         */
        private float value;

        public Rating(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    private String id;
    private String name;
    private String menuText;
    private String description;
    private String branchId;
    private String branchName;
    private String locationId;
    private String locationName;
    private String image1;
    private String image2;
    private String nearby;
    /**
     * Kept apart from advertValue; setting one never changes the other.
     */
    private boolean advert;
    /**
     * 2 marks a magazine row in the place list.
     */
    private int advertValue;
    /**
     * Boxed, so an unknown distance stays null; getDistance can therefore return null, and
     * unboxing it directly would throw.
     */
    private Double distance;
    private Double compass;
    private Integer numberRate1;
    private ArrayList<Rate> rateList;
    /**
     * True when the shop is rated after the instant is used rather than before.
     */
    private boolean ratingLast;
    private String refUse;
    private String confirmCode;
    private Instant instant;
    private Gallery gallery;
    private ArrayList<Mobile> mobileList;
    private ArrayList<CreditCard> creditCardList;
    private LocationPoint location;
    private String deliveryText;
    private String deliveryImage;
    private String marketText;
    private String marketImage;
    private String shopMenuCover;
    private String shopMenuPdf;
    private String shopMenuText;
    private ArrayList<Blogger> bloggerList;
    private boolean luckyDraw;
    /**
     * A primitive, so it reads 0 rather than null when never set, and the parcel carries it as an
     * int.
     */
    private int numquestion;
    private Agency agency;

    /**
     * Leaves every field at its default: null for objects and boxed numbers, false and 0 for
     * primitives.
     */
    public Shop() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone misaligns every
     * field after the change.
     */
    protected Shop(Parcel in) {
        id = in.readString();
        name = in.readString();
        branchId = in.readString();
        branchName = in.readString();
        image1 = in.readString();
        // readValue returns null when writeValue wrote null, so an unknown distance survives the
        // trip.
        distance = (Double) in.readValue(Double.class.getClassLoader());
        numquestion = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        ratingLast = in.readByte() != 0;
        refUse = in.readString();
        confirmCode = in.readString();
        // Comes back null when a null list was written, and otherwise as a new list of freshly
        // built Rate objects.
        rateList = in.createTypedArrayList(Rate.CREATOR);
        // Deserializes a separate Instant copy, so changes on the receiving side do not reach the
        // sender's object.
        instant = (Instant) in.readSerializable();
        // Uses Agency's class loader so the concrete class can be found when unparcelling; a null
        // agency is written and read back as null.
        agency = in.readParcelable(Agency.class.getClassLoader());
    }

    /**
     * Android finds this factory by the name CREATOR; newArray only allocates an empty array.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(branchId);
        dest.writeString(branchName);
        dest.writeString(image1);
        // writeValue tags the value's type, which lets a null Double be written where writeDouble
        // could not.
        dest.writeValue(distance);
        dest.writeInt(numquestion);
        dest.writeByte((byte) (ratingLast ? 1 : 0));
        dest.writeString(refUse);
        dest.writeString(confirmCode);
        dest.writeTypedList(rateList);
        // writeSerializable requires Instant to be Serializable, and the whole instant object
        // graph is copied into the parcel.
        dest.writeSerializable(instant);
        // flags are passed on so Agency can react to them when writing itself.
        dest.writeParcelable(agency, flags);
    }

    /**
     * The mean value of the rate list, rounded to one decimal (4, 3 and 4 give 3.7). Null when
     * the shop has no rates.
     */
    public Rating calcRating() {
        // Both a null and an empty list give null rather than a zero rating, which also keeps the
        // division below from dividing by zero.
        if (rateList == null || rateList.size() == 0) {
            return null;
        }
        // The sum is an int, so the mean becomes fractional only through the float division below.
        int sum = 0;
        // A null entry in the list makes this loop throw NullPointerException.
        for (Rate rate : rateList) {
            sum += rate.getValue();
        }
        // Scaling by 10, rounding with Math.round (halves go up) and dividing by 10 keeps one
        // decimal: values 1, 2, 2 and 2 sum to 7, 70/4 = 17.5 rounds to 18, giving 1.8.
        return new Rating(Math.round(sum * 10f / rateList.size()) / 10f);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getNearby() {
        return nearby;
    }

    public void setNearby(String nearby) {
        this.nearby = nearby;
    }

    public void setAdvert(boolean advert) {
        this.advert = advert;
    }

    public int getAdvertValue() {
        return advertValue;
    }

    public void setAdvertValue(int advertValue) {
        this.advertValue = advertValue;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setCompass(Double compass) {
        this.compass = compass;
    }

    public Integer getNumberRate1() {
        return numberRate1;
    }

    public void setNumberRate1(Integer numberRate1) {
        this.numberRate1 = numberRate1;
    }

    /**
     * Returns the live list, so edits through it change what calcRating and the parcel see.
     */
    public ArrayList<Rate> getRateList() {
        return rateList;
    }

    public void setRateList(ArrayList<Rate> rateList) {
        this.rateList = rateList;
    }

    public boolean isRatingLast() {
        return ratingLast;
    }

    public void setRatingLast(boolean ratingLast) {
        this.ratingLast = ratingLast;
    }

    public String getRefUse() {
        return refUse;
    }

    public void setRefUse(String refUse) {
        this.refUse = refUse;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    /**
     * Null when the shop has no instant.
     */
    public Instant getInstant() {
        return instant;
    }

    public void setInstant(Instant instant) {
        // Stored by reference; the parcel later writes a serialized copy of it.
        this.instant = instant;
    }

    public Gallery getGallery() {
        return gallery;
    }

    /**
     * Not parcelled, so a received Shop has a null gallery.
     */
    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    public void setMobileList(ArrayList<Mobile> mobileList) {
        this.mobileList = mobileList;
    }

    public void setCreditCardList(ArrayList<CreditCard> creditCardList) {
        this.creditCardList = creditCardList;
    }

    /**
     * Set only by the shop detail reply.
     */
    public LocationPoint getLocation() {
        return location;
    }

    /**
     * Not written to the parcel, so a Shop received through an intent has no location.
     */
    public void setLocation(LocationPoint location) {
        this.location = location;
    }

    public void setDeliveryText(String deliveryText) {
        this.deliveryText = deliveryText;
    }

    public void setDeliveryImage(String deliveryImage) {
        this.deliveryImage = deliveryImage;
    }

    public void setMarketText(String marketText) {
        this.marketText = marketText;
    }

    public void setMarketImage(String marketImage) {
        this.marketImage = marketImage;
    }

    public String getShopMenuCover() {
        return shopMenuCover;
    }

    public void setShopMenuCover(String shopMenuCover) {
        this.shopMenuCover = shopMenuCover;
    }

    public String getShopMenuPdf() {
        return shopMenuPdf;
    }

    public void setShopMenuPdf(String shopMenuPdf) {
        this.shopMenuPdf = shopMenuPdf;
    }

    public void setShopMenuText(String shopMenuText) {
        this.shopMenuText = shopMenuText;
    }

    public ArrayList<Blogger> getBloggerList() {
        return bloggerList;
    }

    /**
     * The blogger, mobile, credit card and menu fields are likewise left out of the parcel.
     */
    public void setBloggerList(ArrayList<Blogger> bloggerList) {
        this.bloggerList = bloggerList;
    }

    public void setLuckyDraw(boolean luckyDraw) {
        this.luckyDraw = luckyDraw;
    }

    public int getNumquestion() {
        return numquestion;
    }

    public void setNumquestion(int numquestion) {
        this.numquestion = numquestion;
    }

    /**
     * Null unless the shop detail reply had at least one campaign.
     */
    public Agency getAgency() {
        return agency;
    }

    public void setAgency(Agency agency) {
        this.agency = agency;
    }
}
