/*
 * Drives the place-detail screen through data binding. loadData fetches one shop by id through
 * GetShopDetailService, stores it in mShop and calls notifyChange so that every bindable getter is
 * read again. Until that response arrives, each getter returns its empty default ("", false, 0 or
 * "No data"). Some getters also call listener.addIconTab while they are being read, so the tab
 * icons that get added depend on which fields the shop carries and on how often the binding
 * evaluates them. Two static binding adapters turn an image URL and the gallery list into an
 * ImageView load and a pager update.
 */
package com.elvalia.cmall.app.redeem;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.app.redeem.image.SlideFragment;
import com.elvalia.cmall.app.redeem.image.SlideFragmentAdapter;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.GetShopDetailService;
import com.elvalia.cmall.interfaces.PlaceDetailListener;
import com.elvalia.cmall.util.ImageUtils;
import com.elvalia.cmall.util.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlaceDetailViewModel extends BaseObservable {

    /**
     * Id of the shop to fetch; set in the constructor and read by loadData.
     */
    public final ObservableField<String> shopId = new ObservableField<>();

    /**
     * Shop returned by the detail service; it is null until the first response, and each getter
     * checks for that.
     */
    public final ObservableField<Shop> mShop = new ObservableField<>();
    /**
     * Whether the promotion pager has content; it starts true and is changed as a side effect of
     * getImageToPager.
     */
    public final ObservableField<Boolean> haveImagePromotion = new ObservableField<>();

    private Context mContext;
    private PlaceDetailListener listener;

    public PlaceDetailViewModel(Context context, PlaceDetailListener listener, String shopId) {
        // Keeps the application context rather than the one passed in, so the view model does not
        // hold on to the screen.
        mContext = context.getApplicationContext();
        this.listener = listener;
        this.shopId.set(shopId);
        haveImagePromotion.set(true);
    }

    /**
     * Shows the loading state, then requests the shop for the current account and location;
     * loading is hidden only when a response arrives.
     */
    public void loadData() {
        listener.onShownLoading();
        GetShopDetailService service = new GetShopDetailService();
        service.start(Instant9Account.getAccount().getFbId(),
                this.shopId.get(),
                GlobalVar.getLocation(),
                false,
                new GetShopDetailService.GetShopDetailServiceListener() {
                    @Override
                    public void onResponse(Shop pShop) {
                        mShop.set(pShop);
                        // Uses notifyChange rather than a per-property notify, because nearly
                        // every bindable getter depends on mShop.
                        notifyChange();
                        listener.onHideLoading();
                        listener.addIconTab(R.drawable.ic_shopdetail_tab_branch);
                    }
                }
        );
    }

    public void redeemClicked() {
        listener.onNext();
    }

    @Bindable
    public String getInstantValue() {
        // Returns "" when there is no shop or no instant. When an instant exists, it also asks the
        // listener to add the terms tab icon, each time this getter is evaluated.
        String instantValue = "";
        if (mShop.get() == null) {
            instantValue = "";
        } else if (mShop.get().getInstant() != null) {
            listener.addIconTab(R.drawable.ic_shopdetail_tab_termsandcondition);
            instantValue = mShop.get().getInstant().getValue();
        }
        return instantValue;
    }

    @Bindable
    public String getInstantCondition() {
        return mShop.get() == null ? "" : mShop.get().getInstant() != null ? mShop.get().getInstant().getCondition() : "";
    }

    @Bindable
    public boolean getHaveInstantValue() {
        return mShop.get() == null ? false : mShop.get().getInstant() != null;
    }
    @Bindable
    public boolean getHaveReportIssue() {
        // True only when a shop is loaded and its question count is non-zero.
        return mShop.get() == null ? false : mShop.get().getNumquestion() != 0;
    }

    @Bindable
    public String getDistance() {
        String distance = "";
        if (mShop.get() == null) {
            distance = "No data";
        } else {
            // The pattern "#" rounds to a whole number in DecimalFormat's default half-even mode,
            // so 3.7 becomes "4 Km" and 2.5 becomes "2 Km"; a null distance gives "".
            DecimalFormat d_roud = new DecimalFormat("#");
            distance = (mShop.get().getDistance() != null ? d_roud.format(mShop.get().getDistance()) + " Km" : "");
        }
        return distance;
    }

    @Bindable
    public String getPeople() {
        return mShop.get() == null ? "" : mShop.get().getNumberRate1() != null ? String.valueOf(mShop.get().getNumberRate1()) : "";
    }


    public String getImageUrl() {
        return mShop.get() != null ? "https://www.shopassets.example/" + mShop.get().getImage1() : "";
    }

    /**
     * Builds a static map image URL that centres on "latitude,longitude" and puts a red marker at
     * the same pair. The map tab icon is added whenever a location is present.
     */
    public String getImageUrlMap() {
        String urlMap = "";
        if (mShop.get() != null) {
            if (mShop.get().getLocation() != null) {
                listener.addIconTab(R.drawable.ic_shopdetail_tab_map);
                String markers = mShop.get().getLocation().getLatitude() + "," + mShop.get().getLocation().getLongitude();
                urlMap = "https://maps.google.com/maps/api/staticmap?zoom=17&sensor=false&center=" + markers + "&size=1024x300&markers=color:red%7Clabel:%7C" + markers;
            }
        }
        return urlMap;
    }

    public String getImageUrlCoverMenu() {
        return mShop.get() != null ? "https://www.shopassets.example/" + mShop.get().getShopMenuCover() : "";
    }

    @Bindable
    public boolean getHaveCoverMenu() {
        // True only for a non-null, non-empty menu PDF path; the cover image path is not checked.
        return mShop.get() == null ? false : mShop.get().getShopMenuPdf() != null && !mShop.get().getShopMenuPdf().isEmpty();
    }

    /**
     * Bound to the imageUrl attribute; it logs the URL and hands loading to ImageUtils, including
     * the empty URL used before a shop is loaded.
     */
    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        Logger.logInfo("image url : " + imageUrl);
        ImageUtils.loadImage(view.getContext(), imageUrl, view);
    }

    /**
     * Puts the URLs of files typed "image" into SlideFragment's static list and returns the full
     * file list, other types included, for the pager adapter. It returns null when there is no
     * shop or no gallery. The promotion flag turns false for a missing or empty gallery and true
     * once an image file is seen.
     */
    public ArrayList<GalleryFile> getImageToPager() {
        ArrayList<GalleryFile> files = null;
        if (mShop.get() != null) {
            if (mShop.get().getGallery() != null) {
                ArrayList<String> imgs_url = new ArrayList<>();
                for (int i = 0; i < mShop.get().getGallery().getFiles().size(); i++) {
                    GalleryFile gf = mShop.get().getGallery().getFiles().get(i);
                    if (gf.getType().equals("image")) {
                        imgs_url.add(gf.getUrl());
                        haveImagePromotion.set(true);
                    }
                }
                SlideFragment.setImageUrls(imgs_url);
                if (mShop.get().getGallery().getFiles().size() == 0) {
                    haveImagePromotion.set(false);
                }
                files = mShop.get().getGallery().getFiles();
            } else {
                haveImagePromotion.set(false);
            }
        }
        return files;
    }

    /**
     * Replaces the adapter's list only when the pager already has a SlideFragmentAdapter and the
     * list is non-null; a null list leaves the pager unchanged.
     */
    @BindingAdapter("bind:imageToPager")
    public static void imageToPager(ViewPager view, ArrayList<GalleryFile> pFiles) {
        PagerAdapter pagerAdapter = view.getAdapter();
        if (pagerAdapter instanceof SlideFragmentAdapter) {
            SlideFragmentAdapter adapter = (SlideFragmentAdapter) pagerAdapter;
            if (adapter != null) {
                if (pFiles != null) {
                    adapter.setList(pFiles);
                }
            }
        }
    }

    @Bindable
    public float getRate() {
        float point = 0;
        if (mShop.get() == null) {
            point = 0;
        } else {
            // calcRating runs again on every read of this getter and of getPoint; a null rating
            // gives 0.
            Shop.Rating mRate = mShop.get().calcRating();
            point = mRate != null ? mRate.getValue() : 0;
        }
        return point;
    }

    @Bindable
    public String getPoint() {
        String point = "";
        if (mShop.get() == null) {
            point = "";
        } else {
            Shop.Rating mRate = mShop.get().calcRating();
            // The same value as getRate, as text: 4.5 becomes "4.5".
            point = mRate != null ? String.valueOf(mRate.getValue()) : "";
        }
        return point;
    }

    /**
     * The click handlers below only forward to the listener, which decides what happens next.
     */
    public void reportClicked() {
        listener.onReportIssueClicked();
    }

    public void mapClicked() {
        listener.onMapClicked();
    }

    public void coverMenuClicked() {
        listener.onCoverMenuClicked();
    }
}
