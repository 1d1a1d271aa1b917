/*
 * Shows the screen after a redeem succeeds: it inflates the summary layout, builds a
 * RedeemSuccessViewModel from the fragment arguments and binds it, stamps the current date and
 * time, refreshes the account credit and fills labels from the display language. A five-minute
 * countdown runs in the time counter and restarts one second after each run ends, for as long as
 * the view exists. The view model calls back through RedeemSuccessListener. onNext may first open
 * an ads screen for a matching campaign, and both the return from that screen and the no-ads path
 * lead to done, which opens the rating screen or returns to the main activity.
 */
package com.elvalia.cmall.app.redeem;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.ads.AdsAgencyActivity;
import com.elvalia.cmall.app.report_problem.IssueboxActivity;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Agency;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.SignUpV2Service;
import com.elvalia.cmall.databinding.FragmentSummaryBinding;
import com.elvalia.cmall.interfaces.RedeemSuccessListener;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ObjectCacher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RedeemSuccessFragment extends Fragment implements RedeemSuccessListener {
	RedeemSuccessViewModel redeemSuccessViewModel;
	FragmentSummaryBinding mBinding;
	private CountDownTimer mCountDownTimer;
	private long mTimeRemaining;
	/**
	 * True while a countdown belongs to a live view; the delayed restart posted in onFinish checks
	 * it, so a restart that fires after onDestroyView does nothing.
	 */
	private boolean mIsTimeStarting;
	private final int TIME_MINUTE = 60 * 1000;
	/**
	 * 5 × 60000 = 300000 ms, so the counter starts near "5:00".
	 */
	private final int COUNT_DOWN_TIME = 5 * TIME_MINUTE;

	/**
	 * Stores the shop, barcode and confirmation ref under the same keys that the
	 * RedeemSuccessViewModel constructor reads; fragment arguments are kept when the fragment is
	 * recreated.
	 */
	public static RedeemSuccessFragment newInstance(Shop shop, String barCode, String confirmRefUse) {
		RedeemSuccessFragment fragment = new RedeemSuccessFragment();
		Bundle args = new Bundle();
		args.putParcelable("shop_instance", shop);
		args.putString("barcode", barCode);
		args.putString("ref_confirm_use", confirmRefUse);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary, container, false);
		Bundle bundle = getArguments();
		// The view model reads the shop from these arguments, so the fragment must be created
		// through newInstance or given an equivalent bundle.
		redeemSuccessViewModel = new RedeemSuccessViewModel(getActivity(), this, bundle);
		View rootView = mBinding.getRoot();
		mBinding.setViewmodel(redeemSuccessViewModel);
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
		String strDate = dateFormat.format(date) + timeFormat.format(date);
		mBinding.tvCodeDate.setText(strDate);
		// setDisplay reads the shop from the view model, so it must run after the view model is
		// built.
		startCountDown();
		reloadCredit();
		setDisplay();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The countdown started with the view ends with it; a new view starts it again.
		mIsTimeStarting = false;
		mCountDownTimer.cancel();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onNext() {
		// Picks the first campaign whose type is Redeem and whose display is After and hands it to
		// AdsAgencyActivity, and done then runs from onActivityResult. With no agency, no
		// campaigns or no match, done runs at once.
		Shop mShop = redeemSuccessViewModel.mShop.get();
		if (mShop.getAgency() != null && mShop.getAgency().getCampaigns() != null && mShop.getAgency().getCampaigns().size() > 0) {
			List<Agency.Campaign> campaigns = mShop.getAgency().getCampaigns();
			int positionAdsAfer = -1;
			for (int i = 0; i < campaigns.size(); i++) {
				Agency.Campaign campaign = campaigns.get(i);
				if (Agency.AgencyType.fromCode(campaign.getType()).equals(Agency.AgencyType.Redeem)
						&& Agency.AgencyDisplay.fromCode(campaign.getDisplay()).equals(Agency.AgencyDisplay.After)) {
					positionAdsAfer = i;
					// Stops at the first match, so later matching campaigns are never shown.
					break;
				}
			}

			if (positionAdsAfer != -1) {
				Intent intent = new Intent(getActivity(), AdsAgencyActivity.class);
				intent.putExtra("ads", mShop.getAgency().getCampaigns().get(positionAdsAfer));
				startActivityForResult(intent, AdsAgencyActivity.REQUEST_ADS_CODE);
			} else {
				done();
			}
		} else {
			done();
		}
	}

	public void done() {
		// If rating comes last, RatingActivity opens on top and this activity stays. Otherwise
		// MainActivity is brought up, the activities above it are cleared, and the current
		// activity finishes.
		if (redeemSuccessViewModel.mShop.get().isRatingLast()) {
			Intent intent = new Intent(getActivity(), RatingActivity.class);
			intent.putExtra("shop_instance", redeemSuccessViewModel.mShop.get());
			startActivity(intent);
		} else {
			Intent intent = new Intent(getActivity(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getActivity().startActivity(intent);
			getActivity().finish();
		}
	}

	@Override
	public void onShownLoading() {

	}

	@Override
	public void onHideLoading() {

	}

	/**
	 * Sends the signed-in email to the sign-up service. On any response the credit label shows the
	 * credit Instant9Account holds at that moment, followed by the cached display-language text.
	 * The response flags are not checked, and a failure leaves the label as it was.
	 */
	public void reloadCredit() {
		SignUpV2Service service = new SignUpV2Service();
		Account account = new Account();
		account.setEmail(Instant9Account.getAccount().getEmail());
		service.start(account, new SignUpV2Service.SignUpV2ServiceListner() {
			@Override
			public void onResponse(boolean success, boolean registerSuccess, String message, String version, String resultCode) {
				DisplayLang displayLang = (DisplayLang) ObjectCacher.get("displaylang_instance", false);
				mBinding.tvCreditRemainingText.setText(Instant9Account.getAccount().getCredit() + " " + displayLang.getUseInstantPage().getContent_txt2());
			}

			@Override
			public void onFailure() {

			}
		}, "", "");
	}

	@Override
	public void onReportIssueClicked() {
		Intent intent = new Intent(getActivity(), IssueboxActivity.class);
		Bundle bundle = new Bundle();
		// Passes the branch, the shop id and the ref use so that the issue screen can tie the
		// report to this redeem.
		bundle.putString("branch_id", redeemSuccessViewModel.mShop.get().getBranchId());
		bundle.putString("shop_id", redeemSuccessViewModel.mShop.get().getId());
		bundle.putString("ref_use", redeemSuccessViewModel.mShop.get().getRefUse());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code, including a cancel, goes on to done once the ads screen closes.
		if (requestCode == AdsAgencyActivity.REQUEST_ADS_CODE) {
			done();
		}
	}

	/**
	 * Bound to the main looper so that the delayed restart runs on the UI thread, where the views
	 * are touched.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	private void startCountDown() {
		startCountDown(COUNT_DOWN_TIME);
	}

	private void startCountDown(long countDownTime) {
		// Cancels any earlier timer so that only one countdown ticks and writes to the counter at
		// a time.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		mIsTimeStarting = true;
		mTimeRemaining = countDownTime;
		// Ticks every 1000 ms, so the text updates about once a second.
		mCountDownTimer = new CountDownTimer(countDownTime, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Shows minutes and rounded seconds. For example, 125400 ms gives minute 2, and
				// the 5400 ms left rounds to 5 s, so the text is "2:05". Minutes follow the same
				// rounding, so 299600 ms shows "5:00".
				int minute = (int) ((millisUntilFinished + 500) / TIME_MINUTE);
				int second = (int) ((millisUntilFinished - (TIME_MINUTE * minute)) / (float) 1000 + 0.5f) % 60;
				mBinding.tvTimeCounter.setText(String.format(Locale.getDefault(), "%d:%02d", minute, second));
				mTimeRemaining = millisUntilFinished;
			}

			@Override
			public void onFinish() {
				// The last tick can come before zero, so the finished state is written explicitly.
				mBinding.tvTimeCounter.setText("0:00");
				// restart the countdown a second after it runs out
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Skips the restart once the view has been destroyed.
						if (mIsTimeStarting) {
							startCountDown();
						}
					}
				}, 1000);
			}
		};
		mCountDownTimer.start();
	}

	/**
	 * The button text follows the same isRatingLast branch as done: the "use before" text when the
	 * rating screen comes next, and the "use after" text otherwise.
	 */
	private void setDisplay() {
		DisplayLang displayLang = GetLanguage.getLang();
		mBinding.tvTitleCode.setText(displayLang.getUseInstantPage().getContent_txt1());
		if (redeemSuccessViewModel.mShop.get().isRatingLast()) {
			mBinding.btnRedeem.setText(displayLang.getUseInstantPage().getSubmit_bt_use_before());
		} else {
			mBinding.btnRedeem.setText(displayLang.getUseInstantPage().getSubmit_bt_use_after());
		}
		mBinding.tvTitleReport.setText(displayLang.getIssuePage().getHeader_txt());
	}
}
