/*
 * Keeps fragment_category's RecyclerView in step with a CategoryViewModel's items list.
 * setViewmodel and the two observable slots set dirty bits under a lock and ask for a rebind.
 * executeBindings then takes the bits, points slot 0 at the current view model's list and passes
 * that list to CategoryListBindings.setItems. Until a view model is set, the list passed is null.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.BR;
import com.elvalia.cmall.R;

/**
 * Binds fragment_category to a CategoryViewModel. Bit 0x1 marks a change of the items list's
 * content, 0x2 a view model change and 0x4 a full refresh. Any of them hands the list to the
 * RecyclerView's adapter again.
 */
public class FragmentCategoryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both lookups are null because the layout has no id-only views; the RecyclerView is
        // reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerCategory;
    // variables
    @Nullable
    private com.elvalia.cmall.app.category.CategoryViewModel mViewmodel;

    /**
     * Overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public FragmentCategoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for viewmodel.items, 1 for the view model.
        super(bindingComponent, root, 2);
        // The root at index 0 and the RecyclerView, bound by app:items, at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerCategory = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-refresh bit replaces any pending bits and
                // covers them, since executeBindings acts on any bit within 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.elvalia.cmall.app.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.elvalia.cmall.app.category.CategoryViewModel Viewmodel) {
        // Moves the slot 1 listener from the old view model to this one, or drops it when null, so
        // only the bound view model's notifyChange reaches onChangeViewmodel.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that its viewmodel property changed; requestRebind
        // then schedules the pass that reads the new list.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A handler returning true
        // makes the base class schedule a rebind; a fieldId other than BR._all is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItems((android.databinding.ObservableList<com.elvalia.cmall.common.model.Category>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.elvalia.cmall.app.category.CategoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A list reports every add, remove or clear as fieldId 0.
     */
    private boolean onChangeViewmodelItems(android.databinding.ObservableList<com.elvalia.cmall.common.model.Category> ViewmodelItems, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * notifyChange, after a tap or select all, comes as fieldId 0, so the adapter gets the list
     * again and redraws its highlights from the stored selection.
     */
    private boolean onChangeViewmodel(com.elvalia.cmall.app.category.CategoryViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.elvalia.cmall.common.model.Category> viewmodelItems = null;
        com.elvalia.cmall.app.category.CategoryViewModel viewmodel = mViewmodel;

        // Example: clearing the list sets 0x1, a new view model sets 0x2 and invalidateAll sets
        // 0x4. Each passes the 0x7 mask, so all three re-read the list and call setItems.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the list stays null, and updateRegistration(0, null) then
                // drops the old list's listener.
                if (viewmodel != null) {
                    // read viewmodel.items
                    viewmodelItems = viewmodel.items;
                }
                // Slot 0 follows the list of the current view model, so its changes set 0x1.
                updateRegistration(0, viewmodelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // app:items: the adapter set in CategoryFragment copies the list and refreshes.
            com.elvalia.cmall.app.category.CategoryListBindings.setItems(this.recyclerCategory, viewmodelItems);
        }
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_category carries this tag; any other view throws
        // before any cast.
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryBinding(bindingComponent, view);
    }
}
