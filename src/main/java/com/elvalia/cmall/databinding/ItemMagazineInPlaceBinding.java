/*
 * Routes a tap on the root of a magazine row to PlaceItemViewModel.magazineClicked. setViewmodel
 * stores the model and registers it in observable slot 0. The click listener is attached to the
 * root only in a full-refresh pass, and at each tap it reads whatever model is stored then. Dirty
 * bits are set under the lock and read and cleared together in executeBindings, so
 * hasPendingBindings stays true from any change until the next pass.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.BR;
import com.elvalia.cmall.R;

/**
 * Binds item_magazine_in_place to a PlaceItemViewModel. Bit 0x1 marks a view model change and 0x2
 * a full refresh. Only 0x2 leads to any view update.
 */
public class ItemMagazineInPlaceBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id. The root is reached through its binding tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.image_magazine, 1);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageMagazine;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.elvalia.cmall.app.place.PlaceItemViewModel mViewmodel;

    /**
     * -1 has every bit set, so a pending pass is reported at once. invalidateAll then replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemMagazineInPlaceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, number 0, for the view model.
        super(bindingComponent, root, 1);
        // Two views: the root at index 0 and the banner image at 1, which keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageMagazine = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The callback must exist before this pass is requested, because the pass attaches it to
        // the root. Its source id, 1, is what _internalCallbackOnClick receives on each tap.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only this refresh attaches the
                // click listener.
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
        // Any id other than BR.viewmodel is refused without touching the argument. A viewmodel of
        // another type throws ClassCastException at the cast.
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
        // Moves the observer from the previous model to the new one. A null model leaves slot 0
        // empty.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x1 makes hasPendingBindings true and schedules a pass, but that pass changes no
            // view because it only tests 0x2.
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
        // Only a whole-object change (BR._all) sets 0x1. A single named property returns false, so
        // no rebind is requested for it.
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
        // Example: right after invalidateAll the flags are 0x2, so the listener is set. After
        // setViewmodel alone they are 0x1, 0x1 & 0x2 = 0, and nothing is set again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once. It reads mViewmodel on each click, so later model changes
        // need no rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback6;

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




            // This call is the only action a tap triggers. The clicked view passed in is not used.
            viewmodel.magazineClicked();
        }
    }

    @NonNull
    public static ItemMagazineInPlaceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with a null or different tag throws here, so the casts in the constructor only
        // ever run on this layout.
        if (!"layout/item_magazine_in_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMagazineInPlaceBinding(bindingComponent, view);
    }
}
