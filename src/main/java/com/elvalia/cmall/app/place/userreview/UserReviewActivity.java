/*
 * Hosts UserReviewFragment as a full-screen page with no toolbar. onCreate sets the layout and
 * swaps a new fragment into its content container.
 */
package com.elvalia.cmall.app.place.userreview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;

public class UserReviewActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment rewardFragment = UserReviewFragment.newInstance();
        // replace removes any fragment already in the content container before adding the new one.
        fragmentTransaction.replace(R.id.content, rewardFragment);
        fragmentTransaction.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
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
