/*
 * Locates the four bottom-bar tabs and their icons by id once a root is inflated or bound, and
 * exposes them as public final fields for the view that drives them. Nothing is bound to data. The
 * dirty flag is set by invalidateAll and cleared by a pass that changes no view, so
 * hasPendingBindings is true only between the two. It can be built through inflate, which goes
 * through DataBindingUtil, or through bind on a root that already carries the layout's tag.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.R;

/**
 * Binds buttom_navigation_view, the four tabs of MyBottomNavigationView. The layout has no
 * variables: the class only finds each tab and its icon by id.
 */
public class ButtomNavigationViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each tab container is followed by its icon, so the tabs take the odd slots 1, 3, 5 and 7
        // and the icons the even slots 2, 4, 6 and 8.
        sViewsWithIds.put(R.id.place, 1);
        sViewsWithIds.put(R.id.iv_place, 2);
        sViewsWithIds.put(R.id.news, 3);
        sViewsWithIds.put(R.id.iv_news, 4);
        sViewsWithIds.put(R.id.profile, 5);
        sViewsWithIds.put(R.id.iv_profile, 6);
        sViewsWithIds.put(R.id.more, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivNews;
    @NonNull
    public final android.widget.ImageView ivPlace;
    @NonNull
    public final android.widget.ImageView ivProfile;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout more;
    @NonNull
    public final android.widget.LinearLayout news;
    @NonNull
    public final android.widget.LinearLayout place;
    @NonNull
    public final android.widget.LinearLayout profile;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public ButtomNavigationViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: nothing in the layout is bound to data.
        super(bindingComponent, root, 0);
        // 9 views: the root at index 0 and the id-only views at 1 to 8, which keep their
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivMore = (android.widget.ImageView) bindings[8];
        this.ivNews = (android.widget.ImageView) bindings[4];
        this.ivPlace = (android.widget.ImageView) bindings[2];
        this.ivProfile = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() on this same root will no longer pass its
        // tag check.
        this.mboundView0.setTag(null);
        this.more = (android.widget.LinearLayout) bindings[7];
        this.news = (android.widget.LinearLayout) bindings[3];
        this.place = (android.widget.LinearLayout) bindings[1];
        this.profile = (android.widget.LinearLayout) bindings[5];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards every access to mDirtyFlags, so a request made during a pass is not lost
        // when the pass clears the flags.
        synchronized(this) {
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
        long dirtyFlags = 0;
        // A pass only takes and clears the flags; no view is changed because the layout has no
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ButtomNavigationViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ButtomNavigationViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates buttom_navigation_view and returns the binding for the new
        // root; as with LayoutInflater, a true attachToRoot adds that view to root.
        return android.databinding.DataBindingUtil.<ButtomNavigationViewBinding>inflate(inflater, R.layout.buttom_navigation_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ButtomNavigationViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout before the constructor casts its
        // children.
        if (!"layout/buttom_navigation_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ButtomNavigationViewBinding(bindingComponent, view);
    }
}
