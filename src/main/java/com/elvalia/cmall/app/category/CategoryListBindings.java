/*
 * Data-binding adapter for the app:items attribute. It hands a new category list to the
 * RecyclerView's adapter when that adapter is a CategoryAdapter, and does nothing when no adapter
 * is set or it is of another type.
 */
package com.elvalia.cmall.app.category;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.elvalia.cmall.common.model.Category;

import java.util.List;

public class CategoryListBindings {



    @BindingAdapter("app:items")
    public static void setItems(RecyclerView listView, List<Category> items) {
        RecyclerView.Adapter currentAdapter = listView.getAdapter();
        CategoryAdapter categoryAdapter = null;
        if (currentAdapter instanceof CategoryAdapter) {
            categoryAdapter = (CategoryAdapter)currentAdapter;
        }
        if (categoryAdapter != null) {
            categoryAdapter.setList(items);
        }
    }
}
