/*
 * Binds the redeem-success summary screen to a RedeemSuccessViewModel. It shows the shop logo,
 * barcode image, shop name and branch, the confirmation code and the promotion value, plus a
 * report row whose visibility follows haveReportIssue. Observers on the view model and on its
 * mShop and confirmRefUse fields set bits in mDirtyFlags. The base class later calls
 * executeBindings, which takes those bits, rereads only the values they cover and writes them into
 * the views. Clicks on the redeem button and the report row come back through
 * _internalCallbackOnClick and are passed to whatever view model is set at click time.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.BR;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.redeem.RedeemSuccessViewModel;

/**
 * Implements OnClickListener.Listener so that both click callbacks land in one method and are told
 * apart by their source id.
 */
public class FragmentSummaryBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression, keyed by resource id to their slot in the bindings
        // array; slots 9 to 13 are located this way, while slots 0 to 8 are the bound views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_code, 9);
        sViewsWithIds.put(R.id.tv_code_date, 10);
        sViewsWithIds.put(R.id.tv_time_counter, 11);
        sViewsWithIds.put(R.id.tv_credit_remaining_text, 12);
        sViewsWithIds.put(R.id.tv_title_report, 13);
    }
    // views
    @NonNull
    public final com.elvalia.cmall.customview.ButtonCustom btnRedeem;
    @NonNull
    public final android.widget.ImageView imageBarCode;
    @NonNull
    public final android.widget.ImageView imageLogoShop;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.elvalia.cmall.customview.TextViewCustom mboundView2;
    @NonNull
    private final com.elvalia.cmall.customview.TextViewCustom mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvCode;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvCodeDate;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvCreditRemainingText;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvPromotion;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTimeCounter;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTitleCode;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTitleReport;
    // variables
    @Nullable
    private com.elvalia.cmall.app.redeem.RedeemSuccessFragment mView;
    /**
     * Current view model; it may be null, and every read of it in executeBindings and in the click
     * handler checks for null first.
     */
    @Nullable
    private com.elvalia.cmall.app.redeem.RedeemSuccessViewModel mViewmodel;

    /**
     * Pending-change bits: 0x1 is the mShop field, 0x2 a replaced view model or a change to all
     * its properties, 0x4 the confirmRefUse field, 0x10 instantValue, 0x20 haveReportIssue and
     * 0x40 a full rebind. It starts at -1 (all bits set) until invalidateAll in the constructor
     * overwrites it with 0x40.
     */
    private long mDirtyFlags = -1;

    /**
     * Wraps a root view whose layout is already inflated; bind calls this only after checking the
     * root's tag.
     */
    public FragmentSummaryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, local ids 0 to 2, which are the cases
        // onFieldChange handles.
        super(bindingComponent, root, 3);
        // Collects the 14 views of the layout into slots 0 to 13, using their binding tags and the
        // sViewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnRedeem = (com.elvalia.cmall.customview.ButtonCustom) bindings[7];
        this.btnRedeem.setTag(null);
        this.imageBarCode = (android.widget.ImageView) bindings[5];
        this.imageBarCode.setTag(null);
        this.imageLogoShop = (android.widget.ImageView) bindings[1];
        this.imageLogoShop.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.elvalia.cmall.customview.TextViewCustom) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.elvalia.cmall.customview.TextViewCustom) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCode = (com.elvalia.cmall.customview.TextViewCustom) bindings[6];
        this.tvCode.setTag(null);
        // Views found by id keep their tags; only the bound views above have their binding tags
        // set to null.
        this.tvCodeDate = (com.elvalia.cmall.customview.TextViewCustom) bindings[10];
        this.tvCreditRemainingText = (com.elvalia.cmall.customview.TextViewCustom) bindings[12];
        this.tvPromotion = (com.elvalia.cmall.customview.TextViewCustom) bindings[4];
        this.tvPromotion.setTag(null);
        this.tvTimeCounter = (com.elvalia.cmall.customview.TextViewCustom) bindings[11];
        this.tvTitleCode = (com.elvalia.cmall.customview.TextViewCustom) bindings[9];
        this.tvTitleReport = (com.elvalia.cmall.customview.TextViewCustom) bindings[13];
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The source ids tell _internalCallbackOnClick which view was clicked: executeBindings
        // puts id 1 on the redeem button and id 2 on the report row.
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass, which attaches both listeners and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask that executeBindings tests, so the next pass
                // rereads every value and attaches both listeners again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings.
     */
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
     * Sets a layout variable by its BR id and returns false for any id this layout does not
     * declare, leaving the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.elvalia.cmall.app.redeem.RedeemSuccessFragment) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.elvalia.cmall.app.redeem.RedeemSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: it sets no dirty bit, because neither executeBindings nor the
     * click handler reads mView.
     */
    public void setView(@Nullable com.elvalia.cmall.app.redeem.RedeemSuccessFragment View) {
        this.mView = View;
    }
    @Nullable
    public com.elvalia.cmall.app.redeem.RedeemSuccessFragment getView() {
        return mView;
    }

    /**
     * Replacing the view model marks 0x2 and requests a rebind, and that pass rereads every value
     * taken from it.
     */
    public void setViewmodel(@Nullable com.elvalia.cmall.app.redeem.RedeemSuccessViewModel Viewmodel) {
        // Under local id 1, property notifications from the new view model reach
        // onChangeViewmodel, and the observer on the previous one is removed.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's own viewmodel property that it changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Nullable
    public com.elvalia.cmall.app.redeem.RedeemSuccessViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Routes an observer callback by the local id it was registered under: 0 is viewmodel.mShop, 1
     * the view model and 2 viewmodel.confirmRefUse. A true result tells the base class that a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMShop((android.databinding.ObservableField<com.elvalia.cmall.common.model.Shop>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.elvalia.cmall.app.redeem.RedeemSuccessViewModel) object, fieldId);
            case 2 :
                return onChangeViewmodelConfirmRefUse((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Any change to the mShop field marks 0x1, so the shop name and branch are read again; other
     * field ids are ignored.
     */
    private boolean onChangeViewmodelMShop(android.databinding.ObservableField<com.elvalia.cmall.common.model.Shop> Viewmodel_mShop, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Only _all, haveReportIssue and instantValue set bits here. Notifications for other
     * properties, such as imageUrl, return false, so those values are reread only when 0x2 or 0x40
     * is set.
     */
    private boolean onChangeViewmodel(com.elvalia.cmall.app.redeem.RedeemSuccessViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.haveReportIssue: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.instantValue: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change to confirmRefUse marks 0x4, which rewrites the code text.
     */
    private boolean onChangeViewmodelConfirmRefUse(android.databinding.ObservableField<java.lang.String> Viewmodel_confirmRefUse, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Writes the values covered by the set bits into the views. For example, a haveReportIssue
     * notification leaves only 0x20 set: 0x20 & 0x77 is nonzero, so the 0x62 block rereads the
     * flag, and the report row's visibility is the only thing written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives while views are
        // being written sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMShopName = null;
        java.lang.String viewmodelMShopBranchName = null;
        com.elvalia.cmall.common.model.Shop viewmodelMShopGet = null;
        android.databinding.ObservableField<com.elvalia.cmall.common.model.Shop> viewmodelMShop = null;
        java.lang.String viewmodelConfirmRefUseGet = null;
        java.lang.String viewmodelImageUrlBarCode = null;
        int viewmodelHaveReportIssueViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelImageUrl = null;
        com.elvalia.cmall.app.redeem.RedeemSuccessViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelInstantValue = null;
        android.databinding.ObservableField<java.lang.String> viewmodelConfirmRefUse = null;
        boolean viewmodelHaveReportIssue = false;

        // 0x77 is the union of every value bit and 0x40; if none of them is set, no view model
        // value is read.
        if ((dirtyFlags & 0x77L) != 0) {



                // Shop values are needed when mShop changed, the view model was replaced or a full
                // rebind runs. A null view model, field or shop leaves the name and branch null.
                if ((dirtyFlags & 0x43L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.mShop
                            viewmodelMShop = viewmodel.mShop;
                        }
                        // Moves slot 0 onto the current mShop field, so the field of a replaced
                        // view model stops notifying this binding and the new one starts.
                        updateRegistration(0, viewmodelMShop);


                        if (viewmodelMShop != null) {
                            // read viewmodel.mShop.get()
                            viewmodelMShopGet = viewmodelMShop.get();
                        }


                        if (viewmodelMShopGet != null) {
                            // read viewmodel.mShop.get().getName()
                            viewmodelMShopName = viewmodelMShopGet.getName();
                            // read viewmodel.mShop.get().getBranchName()
                            viewmodelMShopBranchName = viewmodelMShopGet.getBranchName();
                        }
                }
                // Image URLs have no bit of their own, so they are read only when the view model
                // is replaced or a full rebind runs.
                if ((dirtyFlags & 0x42L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.imageUrl
                            viewmodelImageUrl = viewmodel.getImageUrl();
                            // read viewmodel.imageUrlBarCode
                            viewmodelImageUrlBarCode = viewmodel.getImageUrlBarCode();
                        }
                }
                if ((dirtyFlags & 0x46L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.confirmRefUse
                            viewmodelConfirmRefUse = viewmodel.confirmRefUse;
                        }
                        // Keeps slot 2 observing the current confirmRefUse field, in the same way
                        // as slot 0 above.
                        updateRegistration(2, viewmodelConfirmRefUse);


                        if (viewmodelConfirmRefUse != null) {
                            // read viewmodel.confirmRefUse.get()
                            viewmodelConfirmRefUseGet = viewmodelConfirmRefUse.get();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.instantValue
                            viewmodelInstantValue = viewmodel.getInstantValue();
                        }
                }
                // With a null view model, haveReportIssue stays false and the report row becomes
                // GONE.
                if ((dirtyFlags & 0x62L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.haveReportIssue
                            viewmodelHaveReportIssue = viewmodel.getHaveReportIssue();
                        }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewmodelHaveReportIssue) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewmodel.haveReportIssue ? View.VISIBLE : View.GONE
                        viewmodelHaveReportIssueViewVISIBLEViewGONE = ((viewmodelHaveReportIssue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are attached only on a full rebind; both callbacks read mViewmodel at click
        // time, so a new view model needs no new listener.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnRedeem.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
        }
        // Both images go through RedeemSuccessViewModel.loadImage, which receives null URLs when
        // the view model is null.
        if ((dirtyFlags & 0x42L) != 0) {

            RedeemSuccessViewModel.loadImage(this.imageBarCode, viewmodelImageUrlBarCode);
            RedeemSuccessViewModel.loadImage(this.imageLogoShop, viewmodelImageUrl);
        }
        // mboundView2 and mboundView3 show the shop name and the branch name.
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelMShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelMShopBranchName);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView8.setVisibility(viewmodelHaveReportIssueViewVISIBLEViewGONE);
        }
        // tvCode shows the current confirmRefUse value.
        if ((dirtyFlags & 0x46L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, viewmodelConfirmRefUseGet);
        }
        // tvPromotion shows instantValue.
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromotion, viewmodelInstantValue);
        }
    }
    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback9;
    private final android.databinding.generated.callback.OnClickListener mCallback8;

    /**
     * Handles both click callbacks. It reads mViewmodel once into a local so that the null check
     * and the call use the same object, and a click while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 comes from the report row and calls reportClicked.
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.elvalia.cmall.app.redeem.RedeemSuccessViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.reportClicked();
                }
                break;
            }
            // Source id 1 comes from the redeem button and calls doneClicked.
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.elvalia.cmall.app.redeem.RedeemSuccessViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.doneClicked();
                }
                break;
            }
        }
    }


    /**
     * Inflates R.layout.fragment_summary under the given parent using the default binding
     * component.
     */
    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSummaryBinding>inflate(inflater, R.layout.fragment_summary, root, attachToRoot, bindingComponent);
    }
    /**
     * The overloads without a parent inflate the layout detached and then pass the root to bind.
     */
    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_summary, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSummaryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries the fragment_summary layout tag, so
        // the bindings array is never built over a different layout.
        if (!"layout/fragment_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSummaryBinding(bindingComponent, view);
    }
}
