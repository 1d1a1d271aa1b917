/*
 * Builds a WebView in code as the fragment's whole view and loads the URL that newInstance stored
 * in the arguments, with JavaScript on. It clears both toolbar sides on the hosting activity,
 * which must be a BaseActivity for the cast to succeed.
 */
package com.elvalia.cmall.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvalia.cmall.BaseActivity;

/**
 * Shows the page at the "url" argument in a WebView. Links open inside the same view. The toolbar
 * shows no button of another tab.
 */
public class WebViewFragment extends Fragment {

    /**
     * The URL goes into the arguments Bundle rather than a field, so the framework can hand it
     * back when it re-creates the fragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment f = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.addToolbarLeft(null, null);
        activity.addToolbarRight(null, null);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
