/*
 * Sets the activity_login layout and puts a new LoginFragment into its R.id.content container,
 * with the toolbar switched off through useToolbar.
 */
package com.elvalia.cmall.app.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;

/**
 * Hosts LoginFragment in R.id.content, without a toolbar. The fragment opens the main screen and
 * finishes this activity after a successful login.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container already holds, such as one restored
        // after re-creation, so only the new LoginFragment stays.
        fragmentTransaction.replace(R.id.content, LoginFragment.newInstance());
        fragmentTransaction.commit();
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }
}
