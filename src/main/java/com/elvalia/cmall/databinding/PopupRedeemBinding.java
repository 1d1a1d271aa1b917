/*
 * Data-binding class for the popup_redeem layout. It maps the inflated view tree to typed fields,
 * holds one RedeemDialog variable and tracks pending work in a dirty-flag word. Every inflate and
 * bind factory ends in the constructor, either directly or through DataBindingUtil, and bind
 * rejects any view not tagged as this layout. The constructor marks everything dirty and requests
 * a rebind, and executeBindings takes and clears those flags under a lock.
 */
package com.elvalia.cmall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvalia.cmall.BR;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.redeem.RedeemDialog;
import com.elvalia.cmall.customview.ButtonCustom;
import com.elvalia.cmall.customview.TextViewCustom;

public class PopupRedeemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * so the six ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ButtonCustom btnLater;
    public final ButtonCustom btnRedeem;
    public final ImageView ivShopLogo;
    private final RelativeLayout mboundView0;
    public final TextViewCustom tvBranchName;
    public final TextViewCustom tvPromotion;
    public final TextViewCustom tvShopName;
    private RedeemDialog mView;
    /**
     * Pending-change bits, read and reset under synchronized(this) in invalidateAll,
     * hasPendingBindings and executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_shop_logo, 1);
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.tv_branch_name, 3);
        sViewsWithIds.put(R.id.tv_promotion, 4);
        sViewsWithIds.put(R.id.btn_redeem, 5);
        sViewsWithIds.put(R.id.btn_later, 6);
    }

    public PopupRedeemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the tree under root once and returns 7 slots: the root plus the six views in
        // sViewsWithIds, at the indexes given there. The casts below must therefore match the view
        // types in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLater = (ButtonCustom) bindings[6];
        this.btnRedeem = (ButtonCustom) bindings[5];
        this.ivShopLogo = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the "layout/popup_redeem_0" tag that bind checked, once the views have been
        // mapped.
        this.mboundView0.setTag(null);
        this.tvBranchName = (TextViewCustom) bindings[3];
        this.tvPromotion = (TextViewCustom) bindings[4];
        this.tvShopName = (TextViewCustom) bindings[2];
        this.setRootTag(root);
        // Starts with pending bindings, so requestRebind schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, overwriting the -1 the constructor stored. Any nonzero value
            // makes hasPendingBindings report true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.view:
                setView((RedeemDialog) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the dialog without touching mDirtyFlags, so it does not by itself request a rebind.
     */
    public void setView(RedeemDialog View) {
        this.mView = View;
    }

    public RedeemDialog getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags in one locked step. A concurrent invalidateAll either
        // lands before and is consumed here, or lands after and stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupRedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates popup_redeem into root and returns the binding created for it.
        return (PopupRedeemBinding) DataBindingUtil.inflate(inflater, R.layout.popup_redeem, root, attachToRoot, bindingComponent);
    }

    public static PopupRedeemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRedeemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then runs the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.popup_redeem, null, false), bindingComponent);
    }

    public static PopupRedeemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRedeemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from popup_redeem, or one already bound with its tag cleared, fails
        // here. For example, a null tag gives "view tag isn't correct on view:null".
        if (!"layout/popup_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupRedeemBinding(bindingComponent, view);
    }
}
