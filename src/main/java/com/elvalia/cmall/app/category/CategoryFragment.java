/*
 * Holds the category grid. onCreateView builds a CategoryViewModel, binds it to the layout,
 * attaches an empty CategoryAdapter to a three-column grid, and starts the network load. The
 * loaded list reaches the adapter through the items binding, and the fragment is the listener for
 * both cell clicks and the done action. A click toggles one category in GlobalVar's stored
 * selection, then asks the bindings to refresh.
 */
package com.elvalia.cmall.app.category;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Category;
import com.elvalia.cmall.customview.GridSpacingItemDecoration;
import com.elvalia.cmall.databinding.FragmentCategoryBinding;
import com.elvalia.cmall.interfaces.CategoryListener;

import java.util.ArrayList;

public class CategoryFragment extends Fragment implements CategoryListener {

    /**
     * Left package-visible so CategoryActivity's toolbar toggle can call selectAll and unSelectAll
     * on it; it stays null until onCreateView runs.
     */
    CategoryViewModel categoryModel;
    FragmentCategoryBinding categoryBinding;

    public static CategoryFragment newInstance() {
        CategoryFragment f = new CategoryFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        categoryModel = new CategoryViewModel(getContext(), this);
        categoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        View rootView = categoryBinding.getRoot();
        categoryBinding.setViewmodel(categoryModel);


        // The adapter starts empty, and CategoryListBindings passes it the view model's items once
        // they are filled.
        CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), new ArrayList<Category>(),this);
        categoryBinding.recyclerCategory.setAdapter(categoryAdapter);
        // Three columns, vertical orientation, not reversed. The spacing decoration also uses
        // 3 and has to change together with the span count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setAutoMeasureEnabled(true);
        categoryBinding.recyclerCategory.addItemDecoration(new GridSpacingItemDecoration(getContext(),3));
        categoryBinding.recyclerCategory.setLayoutManager(gridLayoutManager);


        // Called last, after the adapter and layout manager are in place, because the response
        // fills the items list that is bound to this grid.
        categoryModel.loadData();
        return rootView;


    }



    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }


    @Override
    public void onDone() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onClicked(ArrayList<Category> groupList, int position) {
        // Rebuilds the current selection over the view model's items, flips only the clicked
        // index, and stores it together with groupList. Position indexes both lists, so they must
        // have the same order and length. Example: stored [a] with items [a, b], then a click on
        // 1, gives [true, true].
        boolean[] isCategoryEnables = categoryModel.initialCategoryEnables();
        isCategoryEnables[position] = !isCategoryEnables[position];
        GlobalVar.setCategory(groupList, isCategoryEnables);
        categoryModel.notifyChange();
        // The toast shows the clicked index.
        Toast.makeText(getContext(),String.valueOf(position), Toast.LENGTH_SHORT).show();
    }
}
