/*
 * Hosts RedeemSuccessFragment in the login layout's content container and passes it the shop,
 * barcode and confirm reference from the intent. Back presses are ignored, so the user can leave
 * only through the fragment.
 */
package com.elvalia.cmall.app.redeem;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Shop;

public class RedeemSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Intent b = getIntent();
        Shop shop = null;
        String mBarCode = "";
        String confirmRefUse = "";
        // A missing barcode or reference defaults to "". With no intent, the shop stays null and
        // both strings stay "".
        if (b != null) {
            shop = b.getExtras().getParcelable("shop_instance");
            mBarCode = b.getExtras().getString("barcode", "");
            confirmRefUse = b.getExtras().getString("ref_confirm_use", "");
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, RedeemSuccessFragment.newInstance(shop, mBarCode, confirmRefUse));
        ft.commit();
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected boolean useToolbarOverlayInFullScreen() {
        return false;
    }

    /**
     * The empty body swallows the back press.
     */
    @Override
    public void onBackPressed() {

    }
}
