/*
 * Holds one promotion record: identity, shop, branch and location names, three dates plus the raw
 * used-date text, an image, a gallery and the list kind it came from. All state is set through
 * setters after construction, and Type ties each list kind to its numeric request code. Instances
 * are Java-serialized, so every field type must stay Serializable.
 */
package com.elvalia.cmall.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A promotion of a shop branch as the history list gets it; Instant and Voucher extend it. The
 * fields stay null until set.
 */
public class Promotion implements Serializable {

    /**
     * Keep this value fixed so that previously serialized promotions still read back.
     */
    private static final long serialVersionUID = 3581764592205163497L;

    /**
     * Kinds of promotion list. num is the code getList.php receives as type.
     */
    public enum Type {
        /**
         * Enum constants serialize by name, so renaming one breaks reading older promotionType
         * values while reordering does not; num is set explicitly, so it never depends on
         * ordinal().
         */
        INSTANT_USED(1),
        VOUCHER_USED(2),
        COUPON_USED(3);

        private int num;

        Type(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * The identity and place fields are plain strings taken as given, with no format or null
     * checks.
     */
    private String id;
    private String name;
    private String description;
    private String condition;
    private String shopId;
    private String shopName;
    private String branchId;
    private String branchName;
    private String locationId;
    private String locationName;
    /**
     * date, usedDate and expiredDate are stored as the Date references passed in, not as copies.
     */
    private Date date;
    private Date usedDate;
    /**
     * data_used as the server wrote it, beside the parsed usedDate.
     */
    private String strUsedDate;
    private Date expiredDate;
    private String image1;
    private String refUse;
    /**
     * Defaults to false until setRatingLast runs; being a primitive, it can never be null.
     */
    private boolean ratingLast;
    /**
     * Starts null; nothing here creates an empty Gallery.
     */
    private Gallery gallery;
    /**
     * Null until setPromotionType runs.
     */
    private Type promotionType;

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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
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

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Null when data_used did not parse.
     */
    public Date getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(Date usedDate) {
        this.usedDate = usedDate;
    }

    public String getStrUsedDate() {
        return strUsedDate;
    }

    /**
     * Kept apart from setUsedDate; setting one never updates the other.
     */
    public void setStrUsedDate(String strUsedDate) {
        this.strUsedDate = strUsedDate;
    }

    public void setExpiredDate(Date expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setRefUse(String refUse) {
        this.refUse = refUse;
    }

    public void setRatingLast(boolean ratingLast) {
        this.ratingLast = ratingLast;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    public void setPromotionType(Type promotionType) {
        this.promotionType = promotionType;
    }
}
