/*
 * View model for one grid cell. The adapter sets its category, position and the full list, and a
 * click passes a copy of that list with the position to the listener.
 */
package com.elvalia.cmall.app.category;

import android.content.Context;
import android.support.annotation.Nullable;

import com.elvalia.cmall.common.model.Category;
import com.elvalia.cmall.interfaces.CategoryListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CategoryItemViewModel extends CategoryViewModel {

    /**
     * Held weakly, so grid cells do not keep the listener reachable by themselves.
     */
    @Nullable
    private WeakReference<CategoryListener> mNavigator;

    public CategoryItemViewModel(Context mContext) {
        super(mContext);
    }

    public void setNavigator(CategoryListener navigator) {
        mNavigator = new WeakReference<>(navigator);
    }

    public void categoryClicked() {
        // The copy gives the listener a list that later setItem calls on this cell do not change.
        ArrayList<Category> categories = new ArrayList<>();

        categories.addAll(items);
        // Requires setNavigator and setItem(int) to have run first, which ItemHolder's constructor
        // and onBindViewHolder take care of.
        mNavigator.get().onClicked(categories,position.get());

    }
}
