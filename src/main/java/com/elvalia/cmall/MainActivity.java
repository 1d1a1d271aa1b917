/*
 * Hosts a bottom-navigation screen with four tabs, each shown as a fragment swapped into
 * R.id.content. A tab selection calls openPage, which reuses the fragment cached in mStacks under
 * that tab's tag or creates and caches a new one, then pushFragments performs the replace
 * transaction and records the tab in currentTab. onCreate opens the place tab, wires the
 * navigation listener, offers at most one profile dialog for the first missing or unconfirmed
 * account field, and warns when there is no connection.
 */
package com.elvalia.cmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elvalia.cmall.app.WebViewFragment;
import com.elvalia.cmall.app.category.CategoryActivity;
import com.elvalia.cmall.app.news.NewsFragment;
import com.elvalia.cmall.app.place.PlaceFragment;
import com.elvalia.cmall.app.profile.ProfileDialogFragment;
import com.elvalia.cmall.app.profile.ProfileFragment;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.customview.MyBottomNavigationView;
import com.elvalia.cmall.util.Utility;

import java.util.HashMap;

public class MainActivity extends BaseActivity {
    private static final String TAG_PLACE       = "TAG_PLACE";
    private static final String TAG_PROFILE     = "TAG_PROFILE";
    private static final String TAG_MORE        = "TAG_MORE";
    private static final String TAG_NEWS        = "TAG_NEWS";
    /**
     * Empty at start, so the first push always differs from it and triggers a transaction.
     */
    private String currentTab = "";

    /**
     * Holds one fragment per tab tag for the activity's lifetime, so returning to a tab reuses its
     * earlier instance and state.
     */
    private HashMap<String, Fragment> mStacks = new HashMap<>();

    /**
     * Each handler opens its tab, then sets the title through BaseActivity.setTitle; the profile
     * tab clears the title to an empty string.
     */
    MyBottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new MyBottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public void placeSelected() {
            openPage(TAG_PLACE);
            setTitle("Place");
        }

        @Override
        public void profileSelected() {
            openPage(TAG_PROFILE);
            setTitle("");
        }

        @Override
        public void moreSelected() {
            openPage(TAG_MORE);
            setTitle("MORE");
        }

        @Override
        public void newsSelected() {
            openPage(TAG_NEWS);
            setTitle("News");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede openPage and findViewById, since R.id.content and the navigation view exist
        // only once the frame is inflated.
        setContentView(R.layout.activity_main);

        //init
        openPage(TAG_PLACE);

        MyBottomNavigationView navigation = (MyBottomNavigationView) findViewById(R.id.navigation);
        navigation.setNavigationItemSelectedListener(navigationItemSelectedListener);
        popupUpdateProfile();

        if (!Utility.isConnectingToInternet(this)) {
            Toast.makeText(this, "Please connect to a working Internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void addMenuRight(){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout is built detached and attached later by
        // addToolbarRight; tapping it opens CategoryActivity.
        LinearLayout menuRight = (LinearLayout) inflater.inflate(R.layout.item_menu_category, null);
        addToolbarRight(menuRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reuses the same menu layout as addMenuRight but swaps its icon to the search drawable.
     */
    public void addMenuLeft(){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout menuLeft = (LinearLayout) inflater.inflate(R.layout.item_menu_category, null);
        ImageView ivMenu = (ImageView)menuLeft.findViewById(R.id.iv_menu);
        ivMenu.setImageResource(R.drawable.ic_search);
        addToolbarLeft(menuLeft, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, "serch", Toast.LENGTH_SHORT).show();
                }
            });
    }

    public void openPage(String tagId) {
        openPageFragment(tagId, null);
    }

    /**
     * A tag with no cached fragment is created and cached; an unrecognised tag with no cache entry
     * does nothing. The bundle argument is not read.
     */
    public void openPageFragment(String tagId, Bundle bundle) {
        Fragment mFragment = mStacks.get(tagId);
        if (mFragment == null) {
            if (tagId.equals(TAG_PLACE)) {
                this.pushFragments(tagId, PlaceFragment.newInstance(), true);
            } else if (tagId.equals(TAG_PROFILE)) {
                this.pushFragments(tagId, ProfileFragment.newInstance(), true);
            } else if (tagId.equals(TAG_MORE)) {
                this.pushFragments(tagId, WebViewFragment.newInstance("http://app.shop.example"), true);
            } else if (tagId.equals(TAG_NEWS)) {
                this.pushFragments(tagId, NewsFragment.newInstance(), true);
            }
        } else {
            this.pushFragments(tagId, mFragment, false);
        }
    }

    // #### START -- FRAGMENT

    public void pushFragments(String tag, Fragment fragment, boolean shouldAdd) {
        // Caching happens before the visibility checks, so a new fragment is stored even if the
        // activity is finishing.
        if (shouldAdd) {
            mStacks.put(tag, fragment);
        }

        // Skips the transaction when the same cached tab is reselected; a newly created fragment
        // always goes through. For example, selecting place twice does nothing the second time,
        // but going to news and back to place replaces again.
        if (!currentTab.equals(tag) || shouldAdd) {
            if (!isFinishing()) {
                currentTab = tag;

                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();

                // A fragment already attached is not replaced again, though currentTab has already
                // been updated.
                if (!fragment.isAdded()) {
                    ft.replace(R.id.content, fragment, tag);
                    ft.addToBackStack(null);
                    // Committing allowing state loss avoids the exception a normal commit throws
                    // after the activity's state is saved.
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * finish runs after the default back handling, so back closes the activity even when a
     * fragment back-stack entry was popped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // #### END -- FRAGMENT



    private boolean isNotNull(String str) {
        // True only for a non-null string with a non-whitespace character; "  " gives false.
        return !(str == null || str.trim().isEmpty());
    }

    /**
     * Checks fields in the order email, phone, birthday, gender, nation and shows a single dialog
     * tagged for the first one that is blank or for which GlobalVar.isFirstEditProfile returns
     * false. A missing email always wins; later fields are tested only once email is present.
     */
    private void popupUpdateProfile() {
        Account account = Instant9Account.getAccount();
        GlobalVar.isFirstEditProfile();
        if (account.getEmail() == null || account.getEmail().isEmpty()) {
            ProfileDialogFragment newFragment = new ProfileDialogFragment();
            newFragment.show(getFragmentManager(), "EDIT_EMAIL");
        } else if (!isNotNull(account.getPhone()) || !GlobalVar.isFirstEditProfile("EDIT_TEL")) {
            ProfileDialogFragment newFragment = new ProfileDialogFragment();
            newFragment.show(getFragmentManager(), "EDIT_TEL");
        } else if (!isNotNull(account.getBirthday()) || !GlobalVar.isFirstEditProfile("EDIT_BIRTHDAY")) {
            ProfileDialogFragment newFragment = new ProfileDialogFragment();
            newFragment.show(getFragmentManager(), "EDIT_BIRTHDAY");
        } else if (!isNotNull(account.getGender()) || !GlobalVar.isFirstEditProfile("EDIT_GENDER")) {
            ProfileDialogFragment newFragment = new ProfileDialogFragment();
            newFragment.show(getFragmentManager(), "EDIT_GENDER");
        } else if (!isNotNull(account.getNation()) || !GlobalVar.isFirstEditProfile("EDIT_NATION")) {
            ProfileDialogFragment newFragment = new ProfileDialogFragment();
            newFragment.show(getFragmentManager(), "EDIT_NATION");
        }
    }
}
