package com.elvalia.cmall.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.elvalia.cmall.AppDriver;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Agency;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.GetDisplayLangService;
import com.elvalia.cmall.common.service.web.GetShopDetailService;
import com.elvalia.cmall.util.ObjectCacher;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Job 13: the ads campaign screen of Baan Somtam's Before campaign (Fresh Cola). */
@RunWith(RobolectricTestRunner.class)
public class AdsAgencyTest {
    /**
     * The full address that the campaign's first video is played from. Gallery files hold paths
     * relative to the same media host, as file adds them.
     */
    private static final String VIDEO = "https://www.media-cdn.example/ads/c1.mp4";
    private Application app;
    private Agency.Campaign campaign;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.device();
        // The language is set before the display language is fetched.
        GlobalVar.setLanguage("EN");
        AtomicReference<DisplayLang> lang = new AtomicReference<>();
        // Only the three-argument onResponse keeps the answer; the two-argument one is left empty.
        new GetDisplayLangService().start(null, new GetDisplayLangService.GetDisplayLangServiceListner() {
            @Override
            public void onResponse(boolean isSuccess, DisplayLang displayLang) {
            }

            @Override
            public void onResponse(boolean isSuccess, DisplayLang displayLang, String result) {
                lang.set(displayLang);
            }
        });
        AtomicReference<Shop> shop = new AtomicReference<>();
        // An empty id is passed for the account, and the shop is looked up from the device's
        // location.
        new GetShopDetailService().start("", "b11", GlobalVar.getLocation(), false, shop::set);
        // Both answers come on the main looper, so it is run until both are set.
        assertTrue(AppDriver.runUntil(() -> lang.get() != null && shop.get() != null));
        // Cached for the campaign screen before it opens.
        ObjectCacher.put("displaylang_instance", lang.get());
        campaign = shop.get().getAgency().getCampaigns().get(0);
    }

    /**
     * Checks that the intent opens type, then reads the address under that screen's key: url for
     * the web page, video_url for the video.
     */
    private static String url(Intent intent, Class<?> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent.getExtras().getString(type == WebviewActivity.class ? "url" : "video_url");
    }

    @Test
    public void theCampaignShowsItsGalleryAndOpensItsLinks() throws Exception {
        Activity ads = AppDriver.launch(new Intent(app, AdsAgencyActivity.class).putExtra("ads", campaign));
        ViewPager pager = ads.findViewById(R.id.image_pager);
        RecyclerView list = ads.findViewById(R.id.rv_ads);
        // The campaign's gallery fills two pager pages.
        assertEquals(2, pager.getAdapter().getCount());
        // findViewById on the pager finds the first play button under it.
        pager.findViewById(R.id.img_play_video_btn).performClick();
        Intent video = AppDriver.nextStarted();
        assertEquals(VIDEO, url(video, VideoViewActivity.class));
        // Opening it checks that the video screen accepts the extra.
        AppDriver.launch(video);

        // LIST switches the gallery from the pager to the list, and the idle lets the list lay out
        // its rows.
        click(ads.getWindow().getDecorView(), "LIST");
        AppDriver.idle(10);
        assertEquals(View.GONE, pager.getVisibility());
        // The list shows three rows for the two gallery files, and the video's play button is on
        // the third row.
        assertEquals(3, list.getChildCount());
        list.getChildAt(2).findViewById(R.id.img_play_video_btn).performClick();
        assertEquals(VIDEO, url(AppDriver.nextStarted(), VideoViewActivity.class));
        // A second press of LIST switches back.
        click(ads.getWindow().getDecorView(), "LIST");
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        ads.findViewById(R.id.ic_magazine_www).performClick();
        Intent web = AppDriver.nextStarted();
        assertEquals("https://ads.example/fresh-cola", url(web, WebviewActivity.class));
        Activity page = AppDriver.launch(web);
        WebView view = (WebView) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
        // The web screen's first child under content is the WebView, and it loads the address it
        // was given.
        assertEquals("https://ads.example/fresh-cola", shadowOf(view).getLastLoadedUrl());
        ads.findViewById(R.id.tv_label_link).performClick();
        // The label link opens a page of its own, separate from the web icon's page.
        assertEquals("https://ads.example/fresh-cola/offer", url(AppDriver.nextStarted(), WebviewActivity.class));
        ads.findViewById(R.id.iv_close).performClick();
        assertTrue(ads.isFinishing());
    }

    @Test
    public void theCallIconCallsOnlyWithTelephonyAndThePermission() throws Exception {
        Activity ads = AppDriver.launch(new Intent(app, AdsAgencyActivity.class).putExtra("ads", campaign));
        View call = ads.findViewById(R.id.ic_magazine_call);
        // Without the telephony feature, a toast says so and nothing starts.
        call.performClick();
        assertEquals("This device cannot make calls", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        call.performClick();
        // With telephony but no CALL_PHONE permission, still nothing starts.
        assertNull(AppDriver.nextStarted());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        // Only with both does the screen start a direct call to the campaign's number.
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:021234567", dial.getDataString());
    }

    /** A gallery file of the type at the path. */
    private static GalleryFile file(String type, String url) {
        GalleryFile file = new GalleryFile();
        file.setType(type);
        file.setUrl(url);
        return file;
    }

    /** The video at url gives one frame, as a device would read it, for its thumbnail. */
    private static void videoFrame(String url) {
        String path = new File(url).getAbsolutePath();
        // Width 64, height 48 and a 1000 ms duration, with one 64 by 48 frame at 500000 µs, half
        // way through the clip.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(path, 500000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void eachVideoRowShowsAndPlaysItsOwnVideo() throws Exception {
        String second = "https://www.media-cdn.example/ads/c1-2.mp4";
        videoFrame(VIDEO);
        videoFrame(second);
        // Appended to the gallery, so the list gains a fourth row, at position 3.
        campaign.getGallery().getFiles().add(file("video", "ads/c1-2.mp4"));
        // AsyncTask work is held on this paused executor and runs only at runAll, after both rows
        // are bound. The override must come before the launch.
        PausedExecutorService thumbnails = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(thumbnails);
        Activity ads = AppDriver.launch(new Intent(app, AdsAgencyActivity.class).putExtra("ads", campaign));
        click(ads.getWindow().getDecorView(), "LIST");
        AppDriver.idle(10);
        RecyclerView list = ads.findViewById(R.id.rv_ads);
        // Scrolling to position 3 binds both video rows, 2 and 3, before the thumbnail work runs.
        list.scrollToPosition(3);
        AppDriver.idle(10);
        // Runs the held tasks; the idle after it delivers their results on the main looper.
        thumbnails.runAll();
        AppDriver.idle(10);
        String[] videos = {VIDEO, second};
        for (int i = 0; i < videos.length; i++) {
            View row = list.findViewHolderForAdapterPosition(2 + i).itemView;
            // Each row shows its thumbnail and opens its own video, not the first row's.
            assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
            row.findViewById(R.id.img_play_video_btn).performClick();
            assertEquals(videos[i], url(AppDriver.nextStarted(), VideoViewActivity.class));
        }
    }

    @Test
    public void aVideoPageShownAgainPlaysAgain() throws Exception {
        videoFrame(VIDEO);
        // Two extra images make four pages, so moving to page 3 is far enough away that page 1's
        // view is destroyed.
        campaign.getGallery().getFiles().add(file("image", "ads/c1-1.png"));
        campaign.getGallery().getFiles().add(file("image", "ads/c1-1.png"));
        Activity ads = AppDriver.launch(new Intent(app, AdsAgencyActivity.class).putExtra("ads", campaign));
        ViewPager pager = ads.findViewById(R.id.image_pager);
        // Page 1 is the video page.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // Waits for the thumbnail before paging away.
        assertTrue(AppDriver.runUntil(() -> ((ImageView) page.getView().findViewById(R.id.image)).getDrawable() != null));
        pager.setCurrentItem(3, false);
        AppDriver.idle(10);
        // A null view shows that the page was torn down, so coming back rebuilds it.
        assertNull(page.getView());
        pager.setCurrentItem(1, false);
        AppDriver.idle(10);
        // The rebuilt page has its thumbnail, video path and play button again.
        assertNotNull(((ImageView) page.getView().findViewById(R.id.image)).getDrawable());
        assertEquals(VIDEO, shadowOf((VideoView) page.getView().findViewById(R.id.video_view)).getVideoPath());
        page.getView().findViewById(R.id.img_play_video_btn).performClick();
        assertEquals(VIDEO, url(AppDriver.nextStarted(), VideoViewActivity.class));
    }

    /** Clicks the first view under view that shows text. */
    private static boolean click(View view, String text) {
        // The match is exact and case-sensitive. The result is performClick's, which is true only
        // when a click listener ran, so a match with no listener lets the search go on.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // Children are searched depth first, in order, and the first success stops the search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
