/*
 * Holds the inflated rating layout and exposes the done button, the star container, and the credit
 * label and value as public fields. No value is bound here. The constructor finds these by id,
 * clears only the root's tag and requests one pass, which just clears the dirty flag. bind() only
 * accepts a root inflated from this layout.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.R;

/**
 * Binds fragment_rating. The layout has no variables: RatingFragment adds one star bar per rate
 * to layoutRating and fills the credit and the button itself.
 */
public class FragmentRatingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number beside each id is its index in the bindings array. The constructor depends on
        // these exact slots, 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_lb_credit, 1);
        sViewsWithIds.put(R.id.tv_credit, 2);
        sViewsWithIds.put(R.id.layout_rating, 3);
        sViewsWithIds.put(R.id.btn_done, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnDone;
    @NonNull
    public final android.widget.LinearLayout layoutRating;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCredit;
    @NonNull
    public final android.widget.TextView tvLbCredit;

    /**
     * -1 marks every bit dirty, so hasPendingBindings is true from the start. invalidateAll then
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentRatingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: nothing in the layout is bound to data.
        super(bindingComponent, root, 0);
        // 5 views: the root at index 0 and the id-only views at 1 to 4, which keep their
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // btn_done was put at slot 4, so it comes from bindings[4]. Renumbering the table without
        // changing these indices would put the wrong view in a field or fail the cast.
        this.btnDone = (android.widget.Button) bindings[4];
        this.layoutRating = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCredit = (android.widget.TextView) bindings[2];
        this.tvLbCredit = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit here, and it stands for a full refresh.
                mDirtyFlags = 0x1L;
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
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * No observable is registered, so no change ever arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read and cleared atomically. Since no view depends on the flags, the pass ends once they
        // are zero.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentRatingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check guards the casts: a null or mismatched tag throws a RuntimeException that
        // names the tag found.
        if (!"layout/fragment_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRatingBinding(bindingComponent, view);
    }
}
