/*
 * Hosts one WebViewFragment that loads the address passed in the launching intent, and puts it in
 * the layout's content container when the activity is created.
 */
package com.elvalia.cmall.app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.WebViewFragment;

public class WebviewActivity extends BaseActivity {

    private LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.webview);

        inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


        // The launching intent must carry extras with a "url" entry, because getExtras returns
        // null when the intent has no extras at all.
        String url = getIntent().getExtras().getString("url");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace swaps out whatever fragment already sits in R.id.content, so each run of
        // onCreate leaves exactly one web fragment there.
        fragmentTransaction.replace(R.id.content, WebViewFragment.newInstance(url));
        fragmentTransaction.commit();




    }




    @Override
    protected boolean useToolbar() {
        return false;
    }



}
