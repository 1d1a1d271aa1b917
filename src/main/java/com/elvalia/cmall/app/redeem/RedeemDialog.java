/*
 * Popup that shows a shop's branch, name, promotion value and logo, then reports the user's choice
 * of "later" or "redeem" to a RedeemListener. The Shop must be in the arguments under
 * "shop_instance" with an instant present. setRedeemListener must be called before either button
 * is tapped, since the clicks call the listener directly.
 */
package com.elvalia.cmall.app.redeem;

import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.databinding.PopupRedeemBinding;
import com.elvalia.cmall.util.ImageUtils;

public class RedeemDialog extends DialogFragment {

    PopupRedeemBinding mBinding;
    /**
     * Held only in this field and supplied by the caller through setRedeemListener.
     */
    RedeemListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.popup_redeem, container, false);
        Shop shop = getArguments().getParcelable("shop_instance");
        mBinding.tvBranchName.setText(shop.getBranchName());
        mBinding.tvShopName.setText(shop.getName());
        mBinding.tvPromotion.setText(shop.getInstant().getValue());
        // The logo URL is the asset host plus the shop's image1 path, loaded centre-cropped.
        String imgLogoShop = "https://www.shopassets.example/" + shop.getImage1();
        ImageUtils.loadImageCenterCrop(getActivity(), imgLogoShop, mBinding.ivShopLogo);
        mBinding.btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLater();
            }
        });
        mBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContinue();
            }
        });
        return mBinding.getRoot();
    }

    public void setRedeemListener(RedeemListener pListener) {
        this.listener = pListener;
    }


    /**
     * Callbacks for the two buttons; the dialog does not dismiss itself in either case.
     */
    public interface RedeemListener {
        void onLater();
        void onContinue();
    }
}
