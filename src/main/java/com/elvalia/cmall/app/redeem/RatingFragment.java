/*
 * Lets the user rate a shop on up to five criteria and send the scores through RateService.
 * onCreateView builds one RatingBar for each entry in the shop's rate list, keyed by the rate's
 * position. ratingClicked reads the bars back by position, sends the scores, and on success calls
 * onNext, which picks the next screen from the shop's flags. The Shop arrives as a parcelable
 * argument through newInstance. onCreateView must run before ratingClicked, because rateMap is
 * built there.
 */
package com.elvalia.cmall.app.redeem;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Rate;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.RateService;
import com.elvalia.cmall.databinding.FragmentRatingBinding;
import com.elvalia.cmall.interfaces.NavigatorListener;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ObjectCacher;

public class RatingFragment extends Fragment implements NavigatorListener {

    FragmentRatingBinding mBinding;
    Shop mShop;
    /**
     * RatingBars keyed by Rate.getPosition(); only positions 1 to 5 are read on submit.
     */
    private SparseArray<RatingBar> rateMap;

    /**
     * Stores the shop in the arguments bundle, which is where onCreateView reads it back from.
     */
    public static RatingFragment newInstance(Shop pShop) {
        RatingFragment f = new RatingFragment();
        Bundle args = new Bundle();
        args.putParcelable("shop_instance", pShop);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rating, container, false);
        View rootView = mBinding.getRoot();
        mShop = getArguments().getParcelable("shop_instance");
        rateMap = new SparseArray<>();
        for (Rate rate : mShop.getRateList()) {
            // Each row is inflated without a parent and appended to layoutRating in rate-list
            // order. If two rates share a position, only the last bar stays in rateMap.
            View rateView = inflater.inflate(R.layout.rating_bar_big, null);
            TextView nameText = (TextView) rateView.findViewById(R.id.text_name);
            RatingBar ratingBar = (RatingBar) rateView.findViewById(R.id.ratingbar);
            rateMap.put(rate.getPosition(), ratingBar);
            nameText.setText(rate.getName());
            mBinding.layoutRating.addView(rateView);
        }
        Account account = Instant9Account.getAccount();
        mBinding.tvCredit.setText(String.valueOf(account.getCredit()));

        mBinding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingClicked();
            }
        });

        setDisplay();
        return rootView;
    }

    private void setDisplay() {
        DisplayLang displayLang = GetLanguage.getLang();
        // The submit label is chosen by isRatingLast, with one text for the last rating and
        // another otherwise.
        if (mShop.isRatingLast()) {
            mBinding.btnDone.setText(displayLang.getRatePage().getSubmit_bt_rate_before());
        } else {
            mBinding.btnDone.setText(displayLang.getRatePage().getSubmit_bt_rate_after());
        }
        mBinding.tvLbCredit.setText(displayLang.getUseInstantPage().getContent_txt2());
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNext() {
        // After the last rating, the user goes back to MainActivity with the screens above it
        // cleared. Otherwise, a confirm code of "0000" or "0" goes straight to the redeem landing
        // screen with the shop as an extra. Any other code goes to AuthenticationActivity, which
        // receives the shop and rate type through ObjectCacher and the code id and confirm code as
        // extras. Each branch finishes the host activity.
        if (mShop.isRatingLast()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
            getActivity().finish();
        } else {
            if (mShop.getConfirmCode().equals("0000") || mShop.getConfirmCode().equals("0")) {
                Intent intent = new Intent(getActivity(), RedeemLandingActivity.class);
                intent.putExtra("shop_instance", mShop);
                startActivity(intent);
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                ObjectCacher.put("shop_instance", mShop);
                ObjectCacher.put("rate_type", RateService.Type.INSTANT);
                intent.putExtra("code_id", mShop.getInstant().getId());
                intent.putExtra("confirm_code", mShop.getConfirmCode());
                startActivity(intent);
                getActivity().finish();
            }
        }
    }


    /**
     * The loading callbacks from NavigatorListener have no effect on this screen.
     */
    @Override
    public void onShownLoading() {

    }


    @Override
    public void onHideLoading() {

    }

    public void ratingClicked() {
        RateService rateService = new RateService();
        // Index i holds the score for position i + 1. A missing position becomes 0, and the cast
        // drops fractions. Example: bars at positions 1, 2 and 4 set to 3, 4.5 and 2 give [3, 4,
        // 0, 2, 0].
        Integer[] rates = new Integer[5];
        for (int i = 0; i < rates.length; i++) {
            RatingBar ratingBar = rateMap.get(i + 1);
            if (ratingBar != null) {
                rates[i] = (int) ratingBar.getRating();
            } else {
                rates[i] = 0;
            }
        }
        // Sends the account, instant, shop and branch ids, the last-rating flag, refUse and the
        // INSTANT type together with the five scores.
        rateService.start(Instant9Account.getAccount().getFbId(),
                mShop.getInstant().getId(),
                mShop.getId(),
                mShop.getBranchId(),
                mShop.isRatingLast(),
                mShop.getRefUse(),
                RateService.Type.INSTANT,
                rates,
                new RateService.RateServiceListner() {
                    @Override
                    public void onResponse(boolean success, String message) {
                        // On failure nothing happens, and the user stays on this screen. Once the
                        // user has left the screen, the answer goes nowhere.
                        if (success && isAdded()) {
                            onNext();
                        }
                    }
                });
    }

}
