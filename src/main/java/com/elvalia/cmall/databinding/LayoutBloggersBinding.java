/*
 * Holds one inflated blogger row and exposes its image, its root and seven TextViewCustom fields
 * for callers to fill. It has no variables and no observable slots, so setVariable and
 * onFieldChange never accept anything. Every binding pass just clears mDirtyFlags. The constructor
 * collects the views, clears the root's tag and requests one pass. bind() rejects views not
 * inflated from this layout.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.R;

/**
 * Binds layout_bloggers, which has no variables: BloggersAdapter fills the views and sets the
 * root's click itself. Bit 0x1 is the full refresh, which updates nothing.
 */
public class LayoutBloggersBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 8 of the bindings array. Slot 0 is the root, reached through its
        // binding tag.
        sViewsWithIds.put(R.id.image_view_blogger, 1);
        sViewsWithIds.put(R.id.text_view_blogger_name, 2);
        sViewsWithIds.put(R.id.text_view_blogger_highlight, 3);
        sViewsWithIds.put(R.id.tx_agree, 4);
        sViewsWithIds.put(R.id.text_view_like_percent, 5);
        sViewsWithIds.put(R.id.tx_total_vote, 6);
        sViewsWithIds.put(R.id.text_view_total_vote, 7);
        sViewsWithIds.put(R.id.tx_people, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageViewBlogger;
    @NonNull
    public final android.widget.LinearLayout layoutBlogger;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom textViewBloggerHighlight;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom textViewBloggerName;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom textViewLikePercent;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom textViewTotalVote;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom txAgree;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom txPeople;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom txTotalVote;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first pass.
     */
    private long mDirtyFlags = -1;

    public LayoutBloggersBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots.
        super(bindingComponent, root, 0);
        // Nine views: the root, layout_blogger, at index 0 and eight id-only views at 1 to 8,
        // which keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageViewBlogger = (android.widget.ImageView) bindings[1];
        // Here the root is a public field, so callers can reach the row's outer layout directly.
        // Only its tag is cleared. The eight id-found children keep theirs.
        this.layoutBlogger = (android.widget.LinearLayout) bindings[0];
        this.layoutBlogger.setTag(null);
        this.textViewBloggerHighlight = (com.elvalia.cmall.customview.TextViewCustom) bindings[3];
        this.textViewBloggerName = (com.elvalia.cmall.customview.TextViewCustom) bindings[2];
        this.textViewLikePercent = (com.elvalia.cmall.customview.TextViewCustom) bindings[5];
        this.textViewTotalVote = (com.elvalia.cmall.customview.TextViewCustom) bindings[7];
        this.txAgree = (com.elvalia.cmall.customview.TextViewCustom) bindings[4];
        this.txPeople = (com.elvalia.cmall.customview.TextViewCustom) bindings[8];
        this.txTotalVote = (com.elvalia.cmall.customview.TextViewCustom) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is assigned rather than ORed because it already means refresh
                // all.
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
        boolean variableSet = true;
            // Set false on every path, so a caller checking the result always learns the id was
            // not taken.
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered there are no cases, so any change report falls through to false
        // and never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The swap under the lock is the whole pass: no view depends on the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static LayoutBloggersBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, naming the tag it found.
        if (!"layout/layout_bloggers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBloggersBinding(bindingComponent, view);
    }
}
