/*
 * Holds the redeemed shop, barcode and confirmation ref from the fragment arguments in observable
 * fields and exposes the values the summary layout binds to. Getters fall back to empty text,
 * false or "No data" when no shop is set, and button clicks are forwarded to the listener.
 * loadData replaces the shop with the one returned by the shop-detail service and calls
 * notifyChange so that every binding rereads.
 */
package com.elvalia.cmall.app.redeem;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.widget.ImageView;

import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.GetShopDetailService;
import com.elvalia.cmall.interfaces.RedeemSuccessListener;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ImageUtils;
import com.elvalia.cmall.util.Logger;

import java.text.DecimalFormat;

public class RedeemSuccessViewModel extends BaseObservable {
	/**
	 * loadData requests the shop with this id.
	 */
	public final ObservableField<String> shopId = new ObservableField<>();
	public final ObservableField<Shop> mShop = new ObservableField<>();
	public final ObservableField<String> mBarCode = new ObservableField<>();
	public final ObservableField<String> confirmRefUse = new ObservableField<>();
	private Context mContext;
	private RedeemSuccessListener listener;

	public RedeemSuccessViewModel(Context context, RedeemSuccessListener listener, Bundle bundle) {
		// Keeps the application context, so the model holds no reference to the activity.
		mContext = context.getApplicationContext();
		this.listener = listener;
		Shop shop = bundle.getParcelable("shop_instance");
		mShop.set(shop);
		mBarCode.set(bundle.getString("barcode"));
		// Falls back to an empty string when the key is absent.
		confirmRefUse.set(bundle.getString("ref_confirm_use", ""));
	}

	public void loadData() {
		GetShopDetailService service = new GetShopDetailService();
		service.start(Instant9Account.getAccount().getFbId(), shopId.get(), null, false, new GetShopDetailService.GetShopDetailServiceListener() {
			@Override
			public void onResponse(Shop shop) {
				mShop.set(shop);
				// The Bindable getters all derive from mShop, so notifyChange refreshes every one
				// of them at once.
				notifyChange();
			}
		});
	}

	public void doneClicked() {
		listener.onNext();
	}

	@Bindable
	public String getInstantValue() {
		return mShop.get() == null ? "" : (mShop.get().getInstant() != null ? mShop.get().getInstant().getValue() : "");
	}

	@Bindable
	public String getInstantCondition() {
		return mShop.get() == null ? "" : (mShop.get().getInstant() != null ? mShop.get().getInstant().getCondition() : "");
	}

	@Bindable
	public boolean getHaveInstantValue(){
		// Reports true even when the instant has an empty value, as long as the instant object
		// exists.
		return mShop.get() == null ? false : (mShop.get().getInstant() != null);
	}

	@Bindable
	public String getDistance() {
		String s;
		if (mShop.get() == null) {
			s = "No data";
		} else {
			// The "#" pattern drops decimals with half-even rounding, so 12.5 gives "12" and 13.5
			// gives "14", followed by the localized unit text.
			DecimalFormat dfNoDecimal = new DecimalFormat("#");
			if (mShop.get().getDistance() != null) {
				s = dfNoDecimal.format(mShop.get().getDistance()) + " " + GetLanguage.getLang().getPlacePage().getContent_txt7();
			} else {
				s = "";
			}
		}
		return s;
	}

	public String getImageUrl() {
		return mShop.get() != null ? "https://www.redeem-images.example/" + mShop.get().getImage1() : "";
	}

	@Bindable
	public boolean getHaveReportIssue() {
		// The report entry is shown only when the shop has a nonzero question count.
		return mShop.get() == null ? false : (mShop.get().getNumquestion() != 0);
	}

	public String getImageUrlBarCode() {
		return "https://www.redeem-images.example/" + mBarCode.get();
	}

	/**
	 * Data Binding calls this static adapter for any view whose layout sets the imageUrl
	 * attribute; it logs the URL and loads it center-cropped.
	 */
	@BindingAdapter("bind:imageUrl")
	public static void loadImage(ImageView view, String imageUrl) {
		Logger.logInfo("image " + imageUrl);
		ImageUtils.loadImageCenterCrop(view.getContext(), imageUrl, view);
	}

	public void reportClicked() {
		listener.onReportIssueClicked();
	}
}
