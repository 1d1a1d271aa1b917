/*
 * Holds the shop and branch ids for the review screens in one process-wide instance. A caller sets
 * them with init, and the review list, form and view read them when they send requests. clear
 * drops both ids and the instance, so the next getInstance builds a fresh manager.
 */
package com.elvalia.cmall.app.place.userreview;

import android.content.Context;

public class UserReviewManager {

    private static UserReviewManager instance;
    private String shopId;
    private String branchId;
    private Context context;

    public UserReviewManager(Context context) {
        // The application context, so that the process-wide instance keeps no activity alive.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public static UserReviewManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserReviewManager(context);
        }
        return instance;
    }

    public void init(String shopId, String branchId) {
        this.shopId = shopId;
        this.branchId = branchId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void clear() {
        shopId = null;
        branchId = null;
        instance = null;
    }
}
