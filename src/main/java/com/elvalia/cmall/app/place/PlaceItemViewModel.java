/*
 * Adds click handling to the per-row view model. Each click reads the row's current Shop and
 * forwards it to a navigator that is held only weakly. A row therefore does not keep the navigator
 * alive, and a collected or unset navigator turns clicks into no-ops.
 */
package com.elvalia.cmall.app.place;

import android.content.Context;
import android.support.annotation.Nullable;

import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.interfaces.PlaceItemNavigator;

import java.lang.ref.WeakReference;

public class PlaceItemViewModel extends PlaceViewModel {

    @Nullable
    private WeakReference<PlaceItemNavigator> mNavigator;

    public PlaceItemViewModel(Context mContext) {
        super(mContext);
    }

    public void setNavigator(PlaceItemNavigator navigator) {
        mNavigator = new WeakReference<PlaceItemNavigator>(navigator);
    }

    public void placeClicked() {
        Shop shop = getItem().get();
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().openShopDetail(shop);
        }
    }

    public void magazineClicked() {
        Shop shop = getItem().get();
        if (mNavigator != null && mNavigator.get() != null) {
            mNavigator.get().openMagazine();
        }
    }
}
