/*
 * Reads the branch id from the intent and puts a PlaceDetailFragment for it into R.id.content,
 * reusing the activity_login layout only for that container.
 */
package com.elvalia.cmall.app.redeem;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;

/**
 * Hosts PlaceDetailFragment for the branch id given under "shop_id". The gallery fills the top, so
 * only the full-screen top bar with its back button is shown.
 */
public class PlaceDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Intent b = getIntent();
        // A missing extra gives null, which is passed on to newInstance as is.
        String shopId = b.getStringExtra("shop_id");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace drops any fragment restored into the container after re-creation, so one detail
        // fragment is shown.
        ft.replace(R.id.content, PlaceDetailFragment.newInstance(shopId));
        ft.commit();
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected boolean useToolbarOverlayInFullScreen() {
        return true;
    }
}
