/*
 * Binds the place-detail fragment layout to a PlaceDetailViewModel. It finds 32 views in the
 * inflated tree and keeps a bit mask of which view-model properties have changed. On each rebind
 * pass it copies only the affected values into text, rating, image, pager and visibility setters.
 * Changes arrive through setViewmodel, invalidateAll, or observer callbacks routed through
 * onFieldChange; each ORs bits into mDirtyFlags under the object lock, and executeBindings takes
 * and clears those bits before applying them. Four click listeners send taps back to the view
 * model by numeric id, and bind rejects a view whose root tag is not this layout's.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.BR;
import com.elvalia.cmall.R;

public class FragmentPlaceDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are used, so the view lookup gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots in the bindings array that mapBindings fills. Only views with
     * ids need entries; slots 0 to 17 are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();


    static {
        // Slots 18 to 31 hold views found by id alone. The constructor casts bindings[18] through
        // bindings[31] by these same numbers, so each slot here must match the cast there.
        sViewsWithIds.put(R.id.root, 18);
        sViewsWithIds.put(R.id.tv_title_report, 19);
        sViewsWithIds.put(R.id.horizontalTab, 20);
        sViewsWithIds.put(R.id.layout_tab, 21);
        sViewsWithIds.put(R.id.user_review, 22);
        sViewsWithIds.put(R.id.layout_info_branch, 23);
        sViewsWithIds.put(R.id.tv_title_info_branch, 24);
        sViewsWithIds.put(R.id.tv_title_terms_of_use, 25);
        sViewsWithIds.put(R.id.layout_blogger, 26);
        sViewsWithIds.put(R.id.tv_title_guru, 27);
        sViewsWithIds.put(R.id.rv_blogger, 28);
        sViewsWithIds.put(R.id.layout_map, 29);
        sViewsWithIds.put(R.id.tv_title_map, 30);
        sViewsWithIds.put(R.id.tv_title_cover_menu, 31);
    }
    // views
    @NonNull
    public final com.elvalia.cmall.customview.ButtonCustom btnRedeem;
    /**
     * Views from slots 18 to 31 are exposed for the fragment to use directly. No bound expression
     * writes to them, so the constructor leaves their tags alone.
     */
    @NonNull
    public final android.widget.HorizontalScrollView horizontalTab;
    @NonNull
    public final android.widget.ImageView imageLogoShop;
    @NonNull
    public final android.widget.ImageView ivCoverMenu;
    @NonNull
    public final android.widget.ImageView ivMap;
    @NonNull
    public final android.widget.LinearLayout layoutBlogger;
    @NonNull
    public final android.widget.LinearLayout layoutCoverMenu;
    @NonNull
    public final android.support.v4.view.ViewPager layoutImage;
    @NonNull
    public final android.widget.LinearLayout layoutInfoBranch;
    @NonNull
    public final android.widget.LinearLayout layoutMap;
    @NonNull
    public final android.widget.LinearLayout layoutTab;
    @NonNull
    public final android.widget.LinearLayout layoutTermCondition;
    /**
     * These three views have no id in the layout and are reached only by slot: 11 is the report
     * row, 12 shows the shop's nearby text, and 8 shares the instant-value visibility with the
     * terms layout.
     */
    private final android.widget.LinearLayout mboundView11;
    private final com.elvalia.cmall.customview.TextViewCustom mboundView12;
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.RatingBar ratingbarProduct;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvBlogger;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom textViewCustom;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvBranchName;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvPeople;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvPoint;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvPromotion;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvShopName;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTitleCoverMenu;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTitleGuru;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTitleInfoBranch;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTitleMap;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTitleReport;
    @NonNull
    public final com.elvalia.cmall.customview.TextViewCustom tvTitleTermsOfUse;
    @NonNull
    public final com.elvalia.cmall.app.place.userreview.UserReviewView userReview;
    /**
     * The fragment is stored by setView but is read by neither executeBindings nor the click
     * dispatcher.
     */
    @Nullable
    private com.elvalia.cmall.app.redeem.PlaceDetailFragment mView;
    /**
     * This is the only source of bound data and click targets. When it is null, executeBindings
     * writes nulls, 0 and GONE, and clicks do nothing.
     */
    @Nullable
    private com.elvalia.cmall.app.redeem.PlaceDetailViewModel mViewmodel;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: 1 is redeem, 2 is
     * report, 3 is map and 4 is cover menu.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Used only through bind, which checks the root tag first. It resolves every view into its
     * field, then schedules a full first bind.
     */
    public FragmentPlaceDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 reserves three observer slots that updateRegistration and onFieldChange
        // index: 0 for viewmodel.mShop, 1 for viewmodel.haveImagePromotion and 2 for the view
        // model itself.
        super(bindingComponent, root, 3);
        // The array is sized 32, one entry per slot. It is filled from binding tags for slots 0 to
        // 17 and from sViewsWithIds for slots 18 to 31.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.btnRedeem = (com.elvalia.cmall.customview.ButtonCustom) bindings[10];
        // Each view that takes a bound value has its binding tag cleared once it has been
        // captured, so the tag is not left on the view after lookup.
        this.btnRedeem.setTag(null);
        this.horizontalTab = (android.widget.HorizontalScrollView) bindings[20];
        this.imageLogoShop = (android.widget.ImageView) bindings[2];
        this.imageLogoShop.setTag(null);
        this.ivCoverMenu = (android.widget.ImageView) bindings[17];
        this.ivCoverMenu.setTag(null);
        this.ivMap = (android.widget.ImageView) bindings[15];
        this.ivMap.setTag(null);
        this.layoutBlogger = (android.widget.LinearLayout) bindings[26];
        this.layoutCoverMenu = (android.widget.LinearLayout) bindings[16];
        this.layoutCoverMenu.setTag(null);
        this.layoutImage = (android.support.v4.view.ViewPager) bindings[1];
        this.layoutImage.setTag(null);
        this.layoutInfoBranch = (android.widget.LinearLayout) bindings[23];
        this.layoutMap = (android.widget.LinearLayout) bindings[29];
        this.layoutTab = (android.widget.LinearLayout) bindings[21];
        this.layoutTermCondition = (android.widget.LinearLayout) bindings[13];
        this.layoutTermCondition.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.elvalia.cmall.customview.TextViewCustom) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.ratingbarProduct = (android.widget.RatingBar) bindings[5];
        this.ratingbarProduct.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[18];
        this.rvBlogger = (android.support.v7.widget.RecyclerView) bindings[28];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textViewCustom = (com.elvalia.cmall.customview.TextViewCustom) bindings[14];
        this.textViewCustom.setTag(null);
        this.tvBranchName = (com.elvalia.cmall.customview.TextViewCustom) bindings[4];
        this.tvBranchName.setTag(null);
        this.tvPeople = (com.elvalia.cmall.customview.TextViewCustom) bindings[7];
        this.tvPeople.setTag(null);
        this.tvPoint = (com.elvalia.cmall.customview.TextViewCustom) bindings[6];
        this.tvPoint.setTag(null);
        this.tvPromotion = (com.elvalia.cmall.customview.TextViewCustom) bindings[9];
        this.tvPromotion.setTag(null);
        this.tvShopName = (com.elvalia.cmall.customview.TextViewCustom) bindings[3];
        this.tvShopName.setTag(null);
        this.tvTitleCoverMenu = (com.elvalia.cmall.customview.TextViewCustom) bindings[31];
        this.tvTitleGuru = (com.elvalia.cmall.customview.TextViewCustom) bindings[27];
        this.tvTitleInfoBranch = (com.elvalia.cmall.customview.TextViewCustom) bindings[24];
        this.tvTitleMap = (com.elvalia.cmall.customview.TextViewCustom) bindings[30];
        this.tvTitleReport = (com.elvalia.cmall.customview.TextViewCustom) bindings[19];
        this.tvTitleTermsOfUse = (com.elvalia.cmall.customview.TextViewCustom) bindings[25];
        this.userReview = (com.elvalia.cmall.app.place.userreview.UserReviewView) bindings[22];
        // This tags the root with this binding, so the root view can later be matched back to this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // This must run after the listeners are created, because the first executeBindings
        // attaches mCallback1 to mCallback4 to the views and would otherwise set nulls.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x1000 and does not OR it in. Every block in executeBindings
     * tests 0x1000, so one pass refreshes all values and also attaches the click listeners, which
     * nothing else does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment any change bit is set until executeBindings takes and clears
     * the mask. Right after construction this is true because invalidateAll left 0x1000 set.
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
     * Returns false for an id other than view or viewmodel, so the caller can tell the variable
     * was not taken. A value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 12: view, 13: viewmodel
            if (BR.view == variableId) {
                setView((com.elvalia.cmall.app.redeem.PlaceDetailFragment) variable);
            }
            else if (BR.viewmodel == variableId) {
                setViewmodel((com.elvalia.cmall.app.redeem.PlaceDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the fragment. Unlike setViewmodel, it sets no dirty bit, registers no observer
     * and requests no rebind.
     */
    public void setView(@Nullable com.elvalia.cmall.app.redeem.PlaceDetailFragment View) {
        this.mView = View;
    }
    @Nullable
    public com.elvalia.cmall.app.redeem.PlaceDetailFragment getView() {
        return mView;
    }

    /**
     * Registers the new view model in observer slot 2 before storing it, so its property
     * notifications reach onChangeViewmodel. Bit 0x4 is part of every read mask, so the next pass
     * re-reads every property. The click listeners are not reattached, because that needs 0x1000.
     */
    public void setViewmodel(@Nullable com.elvalia.cmall.app.redeem.PlaceDetailViewModel Viewmodel) {
        // Passing null drops the observer on slot 2, so a cleared view model stops sending
        // updates.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Nullable
    public com.elvalia.cmall.app.redeem.PlaceDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * The localFieldId is the slot given to updateRegistration, and it decides which handler casts
     * and checks the object. An unknown slot returns false, meaning no change was recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMShop((android.databinding.ObservableField<com.elvalia.cmall.common.model.Shop>) object, fieldId);
            case 1 :
                return onChangeViewmodelHaveImagePromotion((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.elvalia.cmall.app.redeem.PlaceDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field notification (BR._all) counts. It sets 0x1, which triggers the 0x1005
     * block that re-reads the shop and rewrites the name, nearby and branch-name texts.
     */
    private boolean onChangeViewmodelMShop(android.databinding.ObservableField<com.elvalia.cmall.common.model.Shop> viewmodelMShop, int fieldId) {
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
     * A whole-field change sets 0x2. That bit appears only in the 0x1006 mask, so only the
     * layoutImage visibility is recomputed.
     */
    private boolean onChangeViewmodelHaveImagePromotion(android.databinding.ObservableField<java.lang.Boolean> viewmodelHaveImagePromotion, int fieldId) {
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
    /**
     * Each property id maps to its own bit so a single notification refreshes only its view. For
     * example, BR.people sets 0x40; 0x40 & 0x1044 is nonzero, but 0x40 fails every other mask, so
     * only tvPeople's text is rewritten. An id not listed here returns false and sets nothing.
     */
    private boolean onChangeViewmodel(com.elvalia.cmall.app.redeem.PlaceDetailViewModel viewmodel, int fieldId) {
        // A whole-object notification sets 0x4, the same bit setViewmodel uses, so every property
        // is re-read on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.haveCoverMenu) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.haveInstantValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.haveReportIssue) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.instantCondition) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.instantValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.people) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.point) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.rate) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 mShop, 0x2 haveImagePromotion, 0x4 view model, 0x10 rate, 0x20 point, 0x40
     * people, 0x80 haveInstantValue, 0x100 instantValue, 0x200 haveReportIssue, 0x400
     * instantCondition, 0x800 haveCoverMenu, 0x1000 all. Each read and write block tests its
     * property bit together with 0x4 and 0x1000.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMShopName = null;
        com.elvalia.cmall.common.model.Shop viewmodelMShopGet = null;
        java.util.ArrayList<com.elvalia.cmall.common.model.GalleryFile> viewmodelImageToPager = null;
        java.lang.String viewmodelMShopNearby = null;
        android.databinding.ObservableField<com.elvalia.cmall.common.model.Shop> viewmodelMShop = null;
        int viewmodelHaveCoverMenuViewVISIBLEViewGONE = 0;
        float viewmodelRate = 0;
        java.lang.String viewmodelPeople = null;
        java.lang.String viewmodelInstantCondition = null;
        int viewmodelHaveReportIssueViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewmodelHaveImagePromotion = null;
        java.lang.String viewmodelMShopBranchName = null;
        // The field is read once into a local, so the reads and writes in this pass all see the
        // same view model even if setViewmodel runs at the same time.
        com.elvalia.cmall.app.redeem.PlaceDetailViewModel viewmodel = mViewmodel;
        int viewmodelHaveImagePromotionViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelInstantValue = null;
        java.lang.String viewmodelImageUrlCoverMenu = null;
        java.lang.String viewmodelImageUrl = null;
        java.lang.Boolean viewmodelHaveImagePromotionGet = null;
        int viewmodelHaveInstantValueViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelPoint = null;
        java.lang.String viewmodelImageUrlMap = null;
        boolean viewmodelHaveCoverMenu = false;
        boolean viewmodelHaveInstantValue = false;
        boolean viewmodelHaveReportIssue = false;

        // 0x1ff7 is the union of all twelve change bits, so this skips every read only when none
        // of them is set.
        if ((dirtyFlags & 0x1ff7L) != 0) {


            // A shop update (0x1) re-reads only the shop texts. A new view model (0x4) also lands
            // here, because the observed mShop field object may itself have changed.
            if ((dirtyFlags & 0x1005L) != 0) {
                    // read viewmodel.mShop
                    viewmodelMShop = viewmodel != null ? viewmodel.mShop : null;

                    // The observer is re-pointed at the current mShop field each time. If the view
                    // model is null, passing null removes it.
                    updateRegistration(0, viewmodelMShop);


                // An unset field or a null shop leaves name, nearby and branch name null, and the
                // text setters below then receive null.
                if (viewmodelMShop != null) {
                    // read viewmodel.mShop.get()
                    viewmodelMShopGet = viewmodelMShop.get();
                }

                if (viewmodelMShopGet != null) {
                        // read viewmodel.mShop.get().name
                        viewmodelMShopName = viewmodelMShopGet.getName();
                        // read viewmodel.mShop.get().nearby
                        viewmodelMShopNearby = viewmodelMShopGet.getNearby();
                        // read viewmodel.mShop.get().branchName
                        viewmodelMShopBranchName = viewmodelMShopGet.getBranchName();
                }
            }
            // Image URLs and the pager list carry no property bits of their own. They refresh only
            // on a new view model or a full invalidate.
            if ((dirtyFlags & 0x1004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.imageToPager
                        viewmodelImageToPager = viewmodel.getImageToPager();
                        // read viewmodel.imageUrlMap
                        viewmodelImageUrlMap = viewmodel.getImageUrlMap();
                        // read viewmodel.imageUrlCoverMenu
                        viewmodelImageUrlCoverMenu = viewmodel.getImageUrlCoverMenu();
                        // read viewmodel.imageUrl
                        viewmodelImageUrl = viewmodel.getImageUrl();
                    }
            }
            // If the view model is null, people stays null and tvPeople is given null.
            if ((dirtyFlags & 0x1044L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.people
                        viewmodelPeople = viewmodel.getPeople();
                    }
            }
            // Bit 0x2 is listed here so a value stored into haveImagePromotion re-runs this block
            // without a new view model.
            if ((dirtyFlags & 0x1006L) != 0) {


                    // read viewmodel.haveImagePromotion
                    viewmodelHaveImagePromotion = viewmodel != null ? viewmodel.haveImagePromotion : null;

                    // Registers slot 1 on the current field object, so
                    // onChangeViewmodelHaveImagePromotion hears its later updates.
                    updateRegistration(1, viewmodelHaveImagePromotion);


                // A missing field or an unset value leaves the Boolean null. safeUnbox turns that
                // into false, which makes the pager GONE.
                if (viewmodelHaveImagePromotion != null) {
                    // read viewmodel.haveImagePromotion.get()
                    viewmodelHaveImagePromotionGet = viewmodelHaveImagePromotion.get();
                }


                // read android.databinding.DynamicUtil.safeUnbox(viewmodel.haveImagePromotion.get())
                boolean viewmodelHaveImagePromotionGetAView = android.databinding.DynamicUtil.safeUnbox(viewmodelHaveImagePromotionGet);

                // The branch bits 0x80000 and 0x100000 go only into the local copy of the mask,
                // never into mDirtyFlags.
                if ((dirtyFlags & 0x1006L) != 0) {
                        if(viewmodelHaveImagePromotionGetAView) {
                                dirtyFlags |= 0x100000L;
                        } else {
                                dirtyFlags |= 0x80000L;
                        }
                }


                // read viewmodel.haveImagePromotion.get() ? View.VISIBLE : View.GONE
                viewmodelHaveImagePromotionViewVISIBLEViewGONE = ((viewmodelHaveImagePromotionGetAView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // haveCoverMenu true gives VISIBLE and false gives GONE. With a null view model it
            // stays false, so the cover-menu layout is hidden.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.haveCoverMenu
                        viewmodelHaveCoverMenu = viewmodel.getHaveCoverMenu();
                    }
                // The branch bits 0x2000 and 0x4000 are set only on the local mask; the writes
                // below test just 0x1804.
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewmodelHaveCoverMenu) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewmodel.haveCoverMenu ? View.VISIBLE : View.GONE
                    viewmodelHaveCoverMenuViewVISIBLEViewGONE = ((viewmodelHaveCoverMenu) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // instantCondition is read only when its own bit 0x400, a new view model or a full
            // invalidate is pending.
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.instantCondition
                        viewmodelInstantCondition = viewmodel.getInstantCondition();
                    }
            }
            // The one haveInstantValue result drives two views below, layoutTermCondition and the
            // unnamed slot-8 layout.
            if ((dirtyFlags & 0x1084L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.haveInstantValue
                        viewmodelHaveInstantValue = viewmodel.getHaveInstantValue();
                    }
                // The branch bits 0x8000 and 0x10000 are local only; later writes test 0x1084.
                if((dirtyFlags & 0x1084L) != 0) {
                    if(viewmodelHaveInstantValue) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewmodel.haveInstantValue ? View.VISIBLE : View.GONE
                    viewmodelHaveInstantValueViewVISIBLEViewGONE = ((viewmodelHaveInstantValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // point arrives already as a String and is put into tvPoint unchanged.
            if ((dirtyFlags & 0x1024L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.point
                        viewmodelPoint = viewmodel.getPoint();
                    }
            }
            // instantValue is shown in tvPromotion, not in a view named for instant value.
            if ((dirtyFlags & 0x1104L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.instantValue
                        viewmodelInstantValue = viewmodel.getInstantValue();
                    }
            }
            // haveReportIssue controls whether the report row, slot 11, is shown. That row is also
            // the clickable target for mCallback2.
            if ((dirtyFlags & 0x1204L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.haveReportIssue
                        viewmodelHaveReportIssue = viewmodel.getHaveReportIssue();
                    }
                // The branch bits 0x20000 and 0x40000 go into the local mask only.
                if((dirtyFlags & 0x1204L) != 0) {
                    if(viewmodelHaveReportIssue) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewmodel.haveReportIssue ? View.VISIBLE : View.GONE
                    viewmodelHaveReportIssueViewVISIBLEViewGONE = ((viewmodelHaveReportIssue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // rate stays 0 when the view model is null, so the rating bar is reset to empty.
            if ((dirtyFlags & 0x1014L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rate
                        viewmodelRate = viewmodel.getRate();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                this.btnRedeem.setOnClickListener(mCallback1);
                this.ivCoverMenu.setOnClickListener(mCallback4);
                this.ivMap.setOnClickListener(mCallback3);
                this.mboundView11.setOnClickListener(mCallback2);
        }
        // All three images go through RedeemSuccessViewModel.loadImage, and the pager list through
        // PlaceDetailViewModel.imageToPager. These run on 0x4 or 0x1000 only, so changing a URL
        // inside the same view model shows nothing until the next new view model or full
        // invalidate.
        if ((dirtyFlags & 0x1004L) != 0) {

                com.elvalia.cmall.app.redeem.RedeemSuccessViewModel.loadImage(this.imageLogoShop, viewmodelImageUrl);
                com.elvalia.cmall.app.redeem.RedeemSuccessViewModel.loadImage(this.ivCoverMenu, viewmodelImageUrlCoverMenu);
                com.elvalia.cmall.app.redeem.RedeemSuccessViewModel.loadImage(this.ivMap, viewmodelImageUrlMap);
                com.elvalia.cmall.app.redeem.PlaceDetailViewModel.imageToPager(this.layoutImage, viewmodelImageToPager);
        }
        // Visibility is written in the same pass as the flag read above, so the layout matches the
        // flag value captured in this pass.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.layoutCoverMenu.setVisibility(viewmodelHaveCoverMenuViewVISIBLEViewGONE);
        }
        // This is set apart from the pager contents. A 0x2-only pass changes the pager's
        // visibility without reloading its images.
        if ((dirtyFlags & 0x1006L) != 0) {

            this.layoutImage.setVisibility(viewmodelHaveImagePromotionViewVISIBLEViewGONE);
        }
        // Both the terms layout and slot 8 share one visibility value, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x1084L) != 0) {

            this.layoutTermCondition.setVisibility(viewmodelHaveInstantValueViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewmodelHaveInstantValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1204L) != 0) {

            this.mboundView11.setVisibility(viewmodelHaveReportIssueViewVISIBLEViewGONE);
        }
        // The 0x1005 mask matches the read block above, so these setters only run when the shop
        // texts were just recomputed. Otherwise they would write the initial nulls over the
        // current text.
        if ((dirtyFlags & 0x1005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewmodelMShopNearby);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBranchName, viewmodelMShopBranchName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, viewmodelMShopName);
        }
        // The mask must match the read of rate, or the bar would be reset to the initial 0.
        if ((dirtyFlags & 0x1014L) != 0) {

            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingbarProduct, viewmodelRate);
        }
        // tvCustom-named view slot 14 shows instantCondition; the mask ties it to bit 0x400.
        if ((dirtyFlags & 0x1404L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCustom, viewmodelInstantCondition);
        }
        // This writes only when people, the view model or a full invalidate is pending; it is the
        // example traced in onChangeViewmodel.
        if ((dirtyFlags & 0x1044L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeople, viewmodelPeople);
        }
        // This writes only when point, the view model or a full invalidate is pending.
        if ((dirtyFlags & 0x1024L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, viewmodelPoint);
        }
        // This writes only when instantValue, the view model or a full invalidate is pending.
        if ((dirtyFlags & 0x1104L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromotion, viewmodelInstantValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.elvalia.cmall.app.redeem.PlaceDetailViewModel viewmodel = mViewmodel;



        // The sourceId is the number given to each listener in the constructor. Every case checks
        // the local view model copy for null, so a tap made before setViewmodel, or after it is
        // set to null, is dropped silently. An id not listed here does nothing.
        switch(sourceId) {
            // Id 1 is the redeem button's listener.
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.redeemClicked();
                }
                break;
            }
            // Id 2 is the slot-11 report row's listener.
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.reportClicked();
                }
                break;
            }
            // Id 3 is the map image's listener.
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.mapClicked();
                }
                break;
            }
            // Id 4 is the cover-menu image's listener.
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.coverMenuClicked();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and otherwise behaves like the four-argument overload.
     */
    @NonNull
    public static FragmentPlaceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation under a parent goes through DataBindingUtil, which inflates fragment_place_detail
     * with the given root and attach flag and returns it typed as this binding.
     */
    @NonNull
    public static FragmentPlaceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPlaceDetailBinding>inflate(inflater, com.elvalia.cmall.R.layout.fragment_place_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component and has no parent.
     */
    @NonNull
    public static FragmentPlaceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated with no parent and not attached, then handed to bind, so the tag
     * check below applies to the new root.
     */
    @NonNull
    public static FragmentPlaceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elvalia.cmall.R.layout.fragment_place_detail, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static FragmentPlaceDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag for this layout. Any other view, including one with no tag,
     * throws a RuntimeException that shows the tag found, before the constructor's casts can fail.
     */
    @NonNull
    public static FragmentPlaceDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_place_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlaceDetailBinding(bindingComponent, view);
    }
}
