/*
 * Binds the category list to grid cells, each showing a name, an icon looked up by reflection on
 * the drawable resource class, and an active or inactive circle background. Which cells are active
 * is worked out from GlobalVar's stored category id list into a boolean array parallel to the data
 * list, and this array is rebuilt in both the constructor and setList. Each holder owns an item
 * view model wired to the listener, which handles the clicks.
 */
package com.elvalia.cmall.app.category;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Category;
import com.elvalia.cmall.databinding.ItemCategoryBinding;
import com.elvalia.cmall.interfaces.CategoryListener;
import com.elvalia.cmall.util.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemHolder> {




    Context context;
    ArrayList<Category> data;
    CategoryListener listener;
    /**
     * Holds one entry per element of data at the same index, so it is reallocated every time data
     * changes; otherwise onBindViewHolder could read past its end.
     */
    private boolean[] isCategoryEnables;
    private ArrayList<String> categoryIdList;


    public CategoryAdapter(Context context, ArrayList<Category> data, CategoryListener listener) {
        this.context = context;
        this.data = data;
        // The array is sized and the id list fetched before initialCategoryEnables fills it, so
        // these lines must run in this order.
        this.isCategoryEnables = new boolean[data.size()];
        this.categoryIdList = GlobalVar.getCategoryIdList();
        this.listener = listener;
        initialCategoryEnables();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        ItemCategoryBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_category, parent,false);
        ItemHolder holder = new ItemHolder(binding.getRoot(), binding);
        return holder;
    }



    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
            Category category = data.get(position);
            // Each cell's view model gets its category, its position and the whole list, and
            // categoryClicked later sends the list and the position to the listener.
            holder.categoryViewModel.setItem(category);
            holder.categoryViewModel.setItem(position);
            holder.categoryViewModel.setItem(data);
            holder.binding.tvCategoryName.setText(category.getName());
            // Drawable name derived from the category id, e.g. "AB-CD" -> "ab_cd"
            holder.binding.imageLogoCategory.setImageResource(getResId(category.getId().replace("-","_").toLowerCase().toString(), R.drawable.class));

            // Active state comes from the array built at the last setList or construction, not
            // from GlobalVar at bind time.
            boolean isCategoryEnable = isCategoryEnables[position];
            if(isCategoryEnable){
                holder.binding.layoutIcon.setBackgroundResource(R.drawable.shape_circle_category_active);
            }
            else
            {
                holder.binding.layoutIcon.setBackgroundResource(R.drawable.shape_circle_category_un_active);
            }
    }

    /**
     * Sets index i to true when the id of data[i] is in the stored list, and never writes false,
     * so it relies on a freshly allocated array. Example: data ids [a, b, c] and stored [c, a]
     * give [true, false, true].
     */
    private void initialCategoryEnables(){
        int numberGroup = this.data.size();
        for(int iGroup =0; iGroup<numberGroup; iGroup++) {
            Category group = data.get(iGroup);
            boolean isGroupSelected = false;
            if(categoryIdList.contains(group.getId())){
                isGroupSelected = true;
            }
            if(isGroupSelected){
                isCategoryEnables[iGroup] = true;
            }
        }
    }


    /**
     * Reads a static int field with the given name from class c, for example R.drawable, and
     * returns its value. The argument to getInt is ignored for static fields, and any failure,
     * such as no field by that name, yields 0.
     */
    public int getResId(String variableName, Class<?> c) {
        Logger.logInfo("name "+ variableName);
        int rs = 0;
        try {
            Field idField = c.getDeclaredField(variableName);
            Logger.logInfo("name "+ idField.getInt(idField));
            rs = idField.getInt(idField);

        } catch (Exception e) {
            rs = 0;
            Logger.logInfo("name "+ rs);
        }
        return rs;

    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }


    /**
     * Copies tasks into the existing data list, then rebuilds the enable array from a fresh read
     * of GlobalVar before redrawing every cell.
     */
    public void setList(List<Category> tasks) {
        this.data.clear();
        this.data.addAll(tasks);
        this.isCategoryEnables = new boolean[data.size()];
        this.categoryIdList = GlobalVar.getCategoryIdList();
        initialCategoryEnables();
        notifyDataSetChanged();
    }


    public class ItemHolder extends RecyclerView.ViewHolder {

        CategoryItemViewModel categoryViewModel;
        ItemCategoryBinding binding;


        /**
         * The holder's view is the binding's root, and v is used only for its context.
         */
        public ItemHolder(View v, ItemCategoryBinding binding) {
            super(binding.getRoot());
            categoryViewModel = new CategoryItemViewModel(v.getContext());
            categoryViewModel.setNavigator(listener);
            binding.setViewmodel(categoryViewModel);
            this.binding = binding;
        }


    }
}
