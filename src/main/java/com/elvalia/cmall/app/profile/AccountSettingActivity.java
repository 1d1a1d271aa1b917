/*
 * Hosts the settings screen. It reuses the login layout, titles the window with the localized
 * settings header and places a LanguageFragment in the content container. Back always finishes
 * with RESULT_OK instead of the default cancelled result.
 */
package com.elvalia.cmall.app.profile;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.util.GetLanguage;

public class AccountSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setTitle(GetLanguage.getLang().getSettingPage().getHeader_txt());

        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction ft = manager.beginTransaction();

        // replace() drops any fragment already in the container, and the transaction is committed
        // without adding it to the back stack.
        ft.replace(R.id.content, LanguageFragment.newInstance());

        ft.commit();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
