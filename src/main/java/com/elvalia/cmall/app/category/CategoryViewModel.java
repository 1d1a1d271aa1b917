/*
 * Screen-level state for choosing categories. items is the list bound to the grid, filled from
 * GetGroupListService, and the same response is cached under "group_list". The selection lives in
 * GlobalVar as an id list: refreshData, selectAll and unSelectAll rewrite it through setCategory
 * with a boolean array parallel to the group list, and initialCategoryEnables reads it back. The
 * one-argument constructor leaves listener null.
 */
package com.elvalia.cmall.app.category;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Category;
import com.elvalia.cmall.common.service.web.GetGroupListService;
import com.elvalia.cmall.interfaces.CategoryListener;
import com.elvalia.cmall.util.ObjectCacher;

import java.util.ArrayList;

public class CategoryViewModel extends BaseObservable {

    /**
     * item and position are used by the per-cell subclass; items backs the whole grid.
     */
    public final ObservableList<Category> items = new ObservableArrayList<>();
    public final ObservableField<Category> item = new ObservableField<>();
    public final ObservableField<Integer> position = new ObservableField<>();
    Context context;
    CategoryListener listener;

    public CategoryViewModel(Context context) {
        this.context = context;
    }

    public CategoryViewModel(Context context,CategoryListener listener) {
        this.context = context;
        this.listener = listener;

    }

    /**
     * Refills the final items list in place, so the bindings keep observing the same list object.
     */
    public void setItem(ArrayList<Category> c) {
        items.clear();
        items.addAll(c);
    }

    public void setItem(Category c) {
        item.set(c);
    }
    public void setItem(int p) {
        position.set(p);
    }

    public void loadData(){
        GetGroupListService getGroupListService = new GetGroupListService();
        getGroupListService.start(new GetGroupListService.GetGroupListServiceListner() {
            @Override
            public void onResponse(ArrayList<Category> categoryList) {
                // items is appended to without clearing, so each call to loadData adds the whole
                // response again.
                items.addAll(categoryList);
                // selectAll and unSelectAll read the group list from this cache key, not from
                // items.
                ObjectCacher.put("group_list",categoryList);
                refreshData(categoryList);
            }
        });
    }

    // A stored selection of just "all" is expanded to every loaded group
    private void refreshData(ArrayList<Category> groupList) {
        // Example: with stored ids ["all"] and three groups, an array of three trues goes to
        // setCategory with those groups. Any other stored list leaves GlobalVar untouched.
        if(GlobalVar.getCategoryIdList().size() == 1 && GlobalVar.getCategoryIdList().get(0).equals("all")){
            boolean[] isCategoryEnables = new boolean[groupList.size()];
            for (int i =0; i<isCategoryEnables.length;i++)
            {
                isCategoryEnables[i] = true;
            }
            GlobalVar.setCategory(groupList,isCategoryEnables);
        }
    }


    /**
     * Marks every cached group as selected, then notifies the bindings; it does nothing when no
     * list is cached under "group_list".
     */
    public void selectAll() {
        ArrayList<Category> groupList = (ArrayList<Category>) ObjectCacher.get("group_list");
        if(groupList != null){
            GlobalVar.getCategoryIdList();
            boolean[] isCategoryEnables = new boolean[groupList.size()];
            for (int i =0; i<isCategoryEnables.length;i++)
            {
                isCategoryEnables[i] = true;
            }
            ObjectCacher.put("group_list",groupList);
            GlobalVar.setCategory(groupList,isCategoryEnables);
            notifyChange();
        }
    }

    /**
     * Mirrors selectAll with every entry false, which clears the stored selection for all cached
     * groups.
     */
    public void unSelectAll() {
        ArrayList<Category> groupList = (ArrayList<Category>) ObjectCacher.get("group_list");
        if(groupList != null){
            GlobalVar.getCategoryIdList();
            boolean[] isCategoryEnables = new boolean[groupList.size()];
            for (int i =0; i<isCategoryEnables.length;i++)
            {
                isCategoryEnables[i] = false;
            }
            ObjectCacher.put("group_list",groupList);
            GlobalVar.setCategory(groupList,isCategoryEnables);
            notifyChange();
        }
    }

    /**
     * Uses the same membership test as the adapter, but over items, and returns a new array.
     * Example: stored ids [b] and items [a, b] give [false, true].
     */
    public boolean[] initialCategoryEnables(){
        ArrayList<String> categoryIdList = GlobalVar.getCategoryIdList();
        boolean[] isCategoryEnables = new boolean[items.size()];
        int numberGroup = this.items.size();
        for(int iGroup =0; iGroup<numberGroup; iGroup++) {
            Category group = items.get(iGroup);
            boolean isGroupSelected = false;
            if(categoryIdList.contains(group.getId())){
                isGroupSelected = true;
            }
            if(isGroupSelected){
                isCategoryEnables[iGroup] = true;
            }
        }
        return isCategoryEnables;
    }

    public void doneClicked() {
        // Needs the two-argument constructor, since the other one leaves listener null.
        listener.onDone();
    }
}
