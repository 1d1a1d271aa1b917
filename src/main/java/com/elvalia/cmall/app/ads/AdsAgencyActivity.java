/*
 * Shows one advertising campaign, received as a Parcelable under "ads" in the launch Intent. Its
 * gallery files appear twice, as a swipeable ViewPager of SlideFragmentAutoPlay pages and as a
 * vertical RecyclerView through AdsAdapter, and testClicked switches which one is visible.
 * initLabelLink shows the website, call and label-link controls only for campaign fields that hold
 * a value. Public handlers that take a View open WebviewActivity with the campaign's web or link
 * URL, or place a phone call to its number.
 */
package com.elvalia.cmall.app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Agency;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.Util;
import com.elvalia.cmall.util.Utility;

import java.util.ArrayList;

public class AdsAgencyActivity extends AppCompatActivity {

    ViewPager viewPager;
    public static int REQUEST_ADS_CODE = 999;
    private ImageView iconMagazineFb;
    private ImageView iconMagazineYt;
    private ImageView iconMagazineIg;
    private ImageView iconMagazineWWW;
    private ImageView iconMagazineTw;
    private ImageView iconMagazineLink1;
    private ImageView iconMagazineCall;
    ImageView ivClose;
    Handler handler;
    Runnable runnable;

    private String linkToWebSite;

    Agency.Campaign campaign;
    private TextView tvLabelLink;

    RecyclerView rvAds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ads_agencyy);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // The campaign comes from the extras under the key "ads", which the starting screen
            // must supply.
            campaign = getIntent().getExtras().getParcelable("ads");
        }

        // When both are set, the web value written second wins: with link "a" and web "b",
        // linkToWebSite ends as "b".
        if (!campaign.getLink().isEmpty()) {
            linkToWebSite = campaign.getLink();
        }
        if (!campaign.getWeb().isEmpty()) {
            linkToWebSite = campaign.getWeb();
        }
        if (!campaign.getPdf().isEmpty()) {
        }
        if (!campaign.getYoutube1().isEmpty()) {
        }
        if (!campaign.getTel().isEmpty()) {
        }

        viewPager = findViewById(R.id.image_pager);
        // The pager and the list below are given the same list of gallery files.
        viewPager.setAdapter(new SlideFragmentAdapter(getSupportFragmentManager(), campaign.getGallery().getFiles()));

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };

        rvAds = findViewById(R.id.rv_ads);
        rvAds.setAdapter(new AdsAdapter(this, campaign.getGallery().getFiles()));
        rvAds.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAds.setNestedScrollingEnabled(false);

        initLabelLink();
    }

    private void initLabelLink() {
        iconMagazineFb = findViewById(R.id.ic_magazine_fb);
        iconMagazineYt = findViewById(R.id.ic_magazine_yt);
        iconMagazineIg = findViewById(R.id.ic_magazine_ig);
        iconMagazineWWW = findViewById(R.id.ic_magazine_www);
        iconMagazineTw = findViewById(R.id.ic_magazine_tw);
        iconMagazineLink1 = findViewById(R.id.ic_magazine_link1);
        iconMagazineCall = findViewById(R.id.ic_magazine_call);
        tvLabelLink = findViewById(R.id.tv_label_link);

        // Hidden controls use GONE rather than INVISIBLE, so a missing web, phone or label link
        // frees its space in the layout.
        if (Utility.isStringNotNull(campaign.getWeb())) {
            iconMagazineWWW.setVisibility(View.VISIBLE);
        } else {
            iconMagazineWWW.setVisibility(View.GONE);
        }

        if (Utility.isStringNotNull(campaign.getTel())) {
            iconMagazineCall.setVisibility(View.VISIBLE);
        } else {
            iconMagazineCall.setVisibility(View.GONE);
        }

        if (Utility.isStringNotNull(campaign.getLabelLink())) {
            tvLabelLink.setVisibility(View.VISIBLE);
        } else {
            tvLabelLink.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Passes the campaign's web value to WebviewActivity as the "url" extra, and does nothing when
     * no campaign was loaded. If the activity cannot be found, a dialog is shown instead.
     */
    public void onWebsiteButtonClick(View view) {
        if (campaign != null) {
            // Handles WebView object
            try {
                Intent intent = new Intent(AdsAgencyActivity.this, WebviewActivity.class);
                Bundle b = new Bundle();
                b.putString("url", campaign.getWeb());
                intent.putExtras(b);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Util.showDialog(AdsAgencyActivity.this, "ไม่สามารถเข้าเว็บไซต์ได้");
            }
        }
    }

    /**
     * Works like the website handler but passes the campaign's link value as "url".
     */
    public void onLabelLinkClick(View view) {
        if (campaign != null) {
            // Handles WebView object
            try {
                Intent intent = new Intent(AdsAgencyActivity.this, WebviewActivity.class);
                Bundle b = new Bundle();
                b.putString("url", campaign.getLink());
                intent.putExtras(b);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Util.showDialog(AdsAgencyActivity.this, "ไม่สามารถเข้าเว็บไซต์ได้");
            }
        }
    }

    public void onCallClicked(View view) {
        final String uri;
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            // The character class keeps digits, '+' and also '|', since '|' is literal inside
            // brackets; for example "(02) 123-45" becomes "0212345".
            uri = "tel:" + campaign.getTel().replaceAll("[^0-9|\\+]", "");
            // The call is placed only when CALL_PHONE is already granted; otherwise the tap does
            // nothing, because no permission is requested here.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                startActivity(intent);
            }
        } else {
            // On a device without telephony a toast shows a warning text taken from the loaded
            // language strings.
            Toast toast = Toast.makeText(this, GetLanguage.getLang().getSystemWarning().getWarning18(), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void testClicked(View v) {
        // Swaps the pager and the list, so exactly one of them is visible after each tap.
        if (findViewById(R.id.image_pager).getVisibility() == View.VISIBLE) {
            findViewById(R.id.rv_ads).setVisibility(View.VISIBLE);
            findViewById(R.id.image_pager).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rv_ads).setVisibility(View.GONE);
            findViewById(R.id.image_pager).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each page is built once per position and kept in fragmentCache, so going back to a page
     * returns the same fragment object.
     */
    private class SlideFragmentAdapter extends FragmentPagerAdapter {

        private final ArrayList<GalleryFile> files;
        private SparseArray<Fragment> fragmentCache;
        boolean isContainVdo;

        public SlideFragmentAdapter(FragmentManager fm, ArrayList<GalleryFile> files) {
            super(fm);
            this.files = files;
            fragmentCache = new SparseArray<>();
            // isContainVdo is set when any file is of type "video" or "youtube"; the loop stops at
            // the first such file.
            for (GalleryFile file : files) {
                if (file.getType().equals("video")
                        || file.getType().equals("youtube")) {
                    isContainVdo = true;
                    break;
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (fragmentCache.get(Integer.valueOf(position)) == null) {
                // With any video present, page p gets index p - 1 (page 0 gets -1) and scaling
                // off; otherwise the index equals p and scaling stays on. Index 0 marks the page
                // that publishes its ImageView as "shared_image_view", so that is page 1 when
                // videos are present and page 0 otherwise.
                if (isContainVdo) {
                    if (position == 0) {
                        fragment = new SlideFragmentAutoPlay(files.get(position), -1, false);
                        fragmentCache.put(position, fragment);
                        ((SlideFragmentAutoPlay) fragment).setImageIndex(-1);
                    } else {
                        fragment = new SlideFragmentAutoPlay(files.get(position), position - 1, false);
                        fragmentCache.put(position, fragment);
                        ((SlideFragmentAutoPlay) fragment).setImageIndex(position - 1);
                    }
                } else {
                    fragment = new SlideFragmentAutoPlay(files.get(position), position);
                    fragmentCache.put(position, fragment);
                }
            } else {
                fragment = fragmentCache.get(Integer.valueOf(position));
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // One page per file with no header page, unlike the row count in AdsAdapter.
            return files.size();
        }
    }
}
