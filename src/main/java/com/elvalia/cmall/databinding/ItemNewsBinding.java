/*
 * Holds one inflated news row and exposes its picture, its title text and its root LinearLayout as
 * public fields. No variable or observer exists, so each binding pass only clears the dirty flag.
 * The constructor collects the views, clears the root's tag and requests that pass. bind() throws
 * unless the view is the tagged root of this layout.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.R;

/**
 * Binds item_news, one row of NewsAdapter. The layout has no variables: the adapter sets the
 * picture and title and listens for clicks on the root, rootView.
 */
public class ItemNewsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids map to slots 1 and 2 of the bindings array that the constructor reads from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.news_title, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView newsTitle;
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
     * clears the flags.
     */
    private long mDirtyFlags = -1;

    public ItemNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: nothing in the layout is bound to data.
        super(bindingComponent, root, 0);
        // 3 views: the root at index 0 and the id-only views at 1 to 2, which keep their
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.newsTitle = (android.widget.TextView) bindings[2];
        // The root is found at slot 0 through its binding tag. Its tag is cleared afterwards,
        // leaving it free once the row is bound.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole refresh bit, so it is assigned rather than ORed.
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
        // Clearing under the lock is all this pass does, because no view depends on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails equals here too, so a view not inflated from this layout always throws.
        if (!"layout/item_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsBinding(bindingComponent, view);
    }
}
