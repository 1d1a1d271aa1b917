/*
 * Binding adapter for an items attribute on a RecyclerView. When the view's adapter is a
 * PlaceAdapter, the given shops replace that adapter's list. With any other adapter, or none, the
 * call does nothing.
 */
package com.elvalia.cmall.app.place;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.elvalia.cmall.common.model.Shop;

import java.util.List;

public class PlaceListBindings {

    @BindingAdapter("app:items")
    public static void setItems(RecyclerView listView, List<Shop> items) {
        RecyclerView.Adapter currentAdapter = listView.getAdapter();
        if (currentAdapter instanceof PlaceAdapter) {
            PlaceAdapter adapter = (PlaceAdapter) currentAdapter;
            if (adapter != null) {
                adapter.setList(items);
            }
        }
    }


}
