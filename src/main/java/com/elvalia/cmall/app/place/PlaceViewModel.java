/*
 * Holds the observable shop list for a place list and, when used per row, the single shop that row
 * shows. loadPlace starts a web request for one page, merges the answer into items, and reports
 * back through the PlaceListListener. The bindable getters turn the current item into display
 * text, with fallbacks when the item or its fields are missing.
 */
package com.elvalia.cmall.app.place;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.GetBaseShopListService;
import com.elvalia.cmall.interfaces.PlaceListListener;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.Logger;
import com.elvalia.cmall.util.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlaceViewModel extends BaseObservable {
    /**
     * The shops shown by the list screen. loadPlace appends pages to it and clears it on a failure
     * or an empty page 1.
     */
    public final ObservableList<Shop> items = new ObservableArrayList<>();

    private final ObservableField<Shop> item = new ObservableField<>();
    Context mContext;
    /**
     * Set only by setPlaceListener. loadPlace calls it at once, so it must be set before the first
     * load.
     */
    PlaceListListener listener;

    public PlaceViewModel(Context context) {
        mContext = context;
        this.listener = listener;
    }

    public void setPlaceListener(PlaceListListener listener) {
        this.listener = listener;
    }

    public ObservableField<Shop> getItem() {
        return item;
    }

    public void setItem(Shop task) {
        this.item.set(task);
    }

    public void loadPlace(final int currentPage, boolean all, String key) {
        Logger.logInfo("load page " + key);
        listener.onShownLoading();
        GetBaseShopListService service = new GetBaseShopListService();
        // Sends the account id, current location, category list, page number, filter flag and
        // search key.
        service.start(Instant9Account.getAccount().getFbId(), "",
                "", all, true, GlobalVar.getLocation(),
                1000.0, "", GlobalVar.getCategoryList(),
                currentPage, null, key, new GetBaseShopListService.GetShopListServiceListner() {
                    @Override
                    public void onResponse(ArrayList<Shop> shopList) {
                        // An empty page 1 clears the list, and any other answer is appended. For
                        // example, after reload has cleared items, a page 1 with 10 shops gives 10
                        // rows. An empty page 3 adds nothing and keeps the rows from pages 1 and
                        // 2.
                        if (currentPage ==1 && shopList.size() ==0){
                            items.clear();
                        } else {
                            items.addAll(shopList);
                        }
                        // onSuccess re-enables the fragment's paging before the loading dialog is
                        // hidden.
                        listener.onSuccess();
                        listener.onHideLoading();
                    }

                    @Override
                    public void onFailure() {
                        // Any failure drops all loaded rows. The listener then resets its page
                        // counter so paging restarts.
                        items.clear();
                        listener.onHideLoading();
                        listener.onFailure();
                    }
                });
    }

    @Bindable
    public String getShopName() {
        return item.get() == null ? "" : Utility.stringNotNull(item.get().getName());
    }

    /**
     * With no item, the branch name and distance show "No data", while the other texts are empty.
     */
    @Bindable
    public String getBranchName() {
        return item.get() == null ? "No data" : Utility.stringNotNull(item.get().getBranchName());
    }

    @Bindable
    public String getDistance() {
        if (item.get() == null) {
            return "No data";
        } else {
            // The distance is rounded to a whole number and followed by a space and the language's
            // label. For example, 3.2 gives "3 " and then the label.
            DecimalFormat dfNoDecimal = new DecimalFormat("#");
            return item.get().getDistance() != null
                    ? dfNoDecimal.format(item.get().getDistance()) + " " + GetLanguage.getLang().getPlacePage().getContent_txt7()
                    : "";
        }
    }

    @Bindable
    public String getInstantValue() {
        return item.get() == null ? ""
                : item.get().getInstant() != null ? item.get().getInstant().getValue() : "";
    }

    @Bindable
    public boolean getHaveInstantValue() {
        return item.get() == null ? false : item.get().getInstant() != null;
    }

    @Bindable
    public String getPeople() {
        return item.get() == null ? ""
                : item.get().getNumberRate1() != null ? String.valueOf(item.get().getNumberRate1()) : "";
    }

    /**
     * Rate and point both come from calcRating. A null rating gives 0 here and an empty string in
     * getPoint.
     */
    @Bindable
    public float getRate() {
        if (item.get() == null) {
            return 0;
        } else {
            Shop.Rating mRate = item.get().calcRating();
            return mRate != null ? mRate.getValue() : 0;
        }
    }

    @Bindable
    public String getPoint() {
        if (item.get() == null) {
            return "";
        } else {
            Shop.Rating mRate = item.get().calcRating();
            return mRate != null ? String.valueOf(mRate.getValue()) : "";
        }
    }
}
