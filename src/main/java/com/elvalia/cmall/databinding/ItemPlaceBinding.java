/*
 * Routes a tap on a place row's root to PlaceItemViewModel.placeClicked. It also exposes eleven
 * child views for callers to fill: two images, a rating bar and eight TextViewCustom fields.
 * setViewmodel stores the model in observable slot 0 and ORs 0x1 into mDirtyFlags under the lock.
 * executeBindings reads and clears the flags together, and it attaches the click listener only
 * when the full-refresh bit 0x2 is present. The listener reads the stored model at tap time, so a
 * model swapped in later is the one that gets the click.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.BR;
import com.elvalia.cmall.R;

/**
 * Binds item_place to a PlaceItemViewModel. Bit 0x1 marks a view model change and 0x2 a full
 * refresh. Only 0x2 leads to any view update: PlaceAdapter fills the row's views itself.
 */
public class ItemPlaceBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eleven ids take slots 1 to 11 of the bindings array. Slot 0 is the root, which is
        // reached through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_shop, 1);
        sViewsWithIds.put(R.id.image_logo_shop, 2);
        sViewsWithIds.put(R.id.tv_shop_name, 3);
        sViewsWithIds.put(R.id.tv_branch_name, 4);
        sViewsWithIds.put(R.id.ratingbar_product, 5);
        sViewsWithIds.put(R.id.tv_point, 6);
        sViewsWithIds.put(R.id.tv_lb_form, 7);
        sViewsWithIds.put(R.id.tv_people, 8);
        sViewsWithIds.put(R.id.tv_instant_value, 9);
        sViewsWithIds.put(R.id.tv_distance, 10);
        sViewsWithIds.put(R.id.tv_lb_distance, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageLogoShop;
    @NonNull
    public final android.widget.ImageView imageShop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RatingBar ratingbarProduct;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvBranchName;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvDistance;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvInstantValue;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvLbDistance;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvLbForm;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvPeople;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvPoint;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvShopName;
    // variables
    @Nullable
    private com.elvalia.cmall.app.place.PlaceItemViewModel mViewmodel;

    /**
     * -1 sets every bit, so a pass is reported pending until invalidateAll narrows the flags and
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1;

    public ItemPlaceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, number 0, for the view model.
        super(bindingComponent, root, 1);
        // Twelve views: the root at index 0 and eleven id-only views at 1 to 11, which keep their
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each index must equal the number its id got in sViewsWithIds. For example, tv_distance
        // was put at 10, so tvDistance reads bindings[10]. Changing one without the other puts the
        // wrong view in a field or fails the cast.
        this.imageLogoShop = (android.widget.ImageView) bindings[2];
        this.imageShop = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared. The id-found children keep theirs.
        this.mboundView0.setTag(null);
        this.ratingbarProduct = (android.widget.RatingBar) bindings[5];
        this.tvBranchName = (com.elvalia.cmall.customview.TextViewCustom) bindings[4];
        this.tvDistance = (com.elvalia.cmall.customview.TextViewCustom) bindings[10];
        this.tvInstantValue = (com.elvalia.cmall.customview.TextViewCustom) bindings[9];
        this.tvLbDistance = (com.elvalia.cmall.customview.TextViewCustom) bindings[11];
        this.tvLbForm = (com.elvalia.cmall.customview.TextViewCustom) bindings[7];
        this.tvPeople = (com.elvalia.cmall.customview.TextViewCustom) bindings[8];
        this.tvPoint = (com.elvalia.cmall.customview.TextViewCustom) bindings[6];
        this.tvShopName = (com.elvalia.cmall.customview.TextViewCustom) bindings[3];
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The callback is built before this pass is requested because the pass attaches it to the
        // root. Its source id, 1, comes back to _internalCallbackOnClick on each tap.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests, so this is what makes the root clickable.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused and its argument ignored. A viewmodel of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.elvalia.cmall.app.place.PlaceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view shows view model data, so this only marks a pending pass. The click listener picks
     * up the new model when tapped.
     */
    public void setViewmodel(@Nullable com.elvalia.cmall.app.place.PlaceItemViewModel Viewmodel) {
        // Registering moves the observer from the old model to this one. A null model leaves slot
        // 0 empty.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x1 schedules a pass and keeps hasPendingBindings true until it runs, but no view is
            // changed by it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.elvalia.cmall.app.place.PlaceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.elvalia.cmall.app.place.PlaceItemViewModel Viewmodel, int fieldId) {
        // Only BR._all marks the model dirty. Any single named property returns false, so no
        // rebind is requested.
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

    @Override
    protected void executeBindings() {
        // Example: after invalidateAll the flags are 0x2 and the listener is set. A later
        // setViewmodel leaves 0x1, and 0x1 & 0x2 = 0, so the root keeps the same listener.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once. It reads mViewmodel on each click, so later model changes
        // need no rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback5;

    /**
     * There is a single callback, so sourceId is not checked. A click with no view model set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.elvalia.cmall.app.place.PlaceItemViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // placeClicked is the only effect of a tap. The clicked view passed in is not used.
            viewmodel.placeClicked();
        }
    }

    @NonNull
    public static ItemPlaceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with a null or other tag throws here, so the constructor's twelve casts only run
        // on this layout.
        if (!"layout/item_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlaceBinding(bindingComponent, view);
    }
}
