/*
 * Hosts RatingFragment for the shop passed under "shop_instance", reusing the login layout's
 * content container. When the shop is marked as the last rating, the top bar is hidden and the
 * back button does nothing, so the fragment's submit is the only way forward.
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

public class RatingActivity extends BaseActivity {

    Shop shop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Intent b = getIntent();
        shop = b.getExtras().getParcelable("shop_instance");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, RatingFragment.newInstance(shop));
        ft.commit();
        // Checked after the fragment is committed; the same flag gates onBackPressed below.
        if (shop.isRatingLast()) {
            hideTopBarInFullScreen();
        }
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected boolean useToolbarOverlayInFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!shop.isRatingLast()) {
            super.onBackPressed();
        }
    }

}
