/*
 * Binds one category list item to a CategoryItemViewModel: the whole row is made clickable, and
 * each click calls categoryClicked on the view model set at that moment. The icon container, logo
 * image and name views are public fields, and this class writes no view model value into them.
 * Setting the view model registers an observer and marks bit 0x1, while executeBindings acts only
 * on bit 0x2 from invalidateAll, which attaches the click listener.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.BR;
import com.elvalia.cmall.R;

/**
 * Implements OnClickListener.Listener so that the row's click callback is delivered to
 * _internalCallbackOnClick.
 */
public class ItemCategoryBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are located by resource id; only the root, slot 0, is a bound view and has
        // its tag cleared.
        sViewsWithIds.put(R.id.layout_icon, 1);
        sViewsWithIds.put(R.id.image_logo_category, 2);
        sViewsWithIds.put(R.id.tv_category_name, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageLogoCategory;
    @NonNull
    public final android.widget.LinearLayout layoutIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvCategoryName;
    // variables
    @Nullable
    private com.elvalia.cmall.app.category.CategoryItemViewModel mViewmodel;

    /**
     * Bit 0x1 means the view model was replaced or all its properties changed, and 0x2 means a
     * full rebind. The value starts at -1 until invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemCategoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageLogoCategory = (android.widget.ImageView) bindings[2];
        this.layoutIcon = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategoryName = (com.elvalia.cmall.customview.TextViewCustom) bindings[3];
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The callback made above uses source id 1; the first pass queued here attaches it to the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, so this makes the next pass attach
                // the listener again.
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only BR.viewmodel; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.elvalia.cmall.app.category.CategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the observer to the new view model under local id 0, marks 0x1 and requests a rebind.
     */
    public void setViewmodel(@Nullable com.elvalia.cmall.app.category.CategoryItemViewModel Viewmodel) {
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Nullable
    public com.elvalia.cmall.app.category.CategoryItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.elvalia.cmall.app.category.CategoryItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only _all marks 0x1; other property notifications return false and request no rebind.
     */
    private boolean onChangeViewmodel(com.elvalia.cmall.app.category.CategoryItemViewModel Viewmodel, int fieldId) {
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
     * Bits are copied and cleared under the lock, and only 0x2 leads to work. A pass caused by 0x1
     * alone writes nothing, because the click handler reads the view model itself.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback7;

    /**
     * sourceId is not checked because the one callback uses id 1. The view model is read once into
     * a local, and a click while none is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.elvalia.cmall.app.category.CategoryItemViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.categoryClicked();
        }
    }


    /**
     * Inflates R.layout.item_category under the given parent using the default binding component.
     */
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCategoryBinding>inflate(inflater, R.layout.item_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_category, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries the item_category layout tag, so the
        // four slots are never mapped over a different layout.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }
}
