package com.elvalia.cmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.elvalia.cmall.app.SplashScreenActivity;
import com.elvalia.cmall.app.WebViewFragment;
import com.elvalia.cmall.app.login.LoginActivity;
import com.elvalia.cmall.app.news.NewsFragment;
import com.elvalia.cmall.app.place.PlaceFragment;
import com.elvalia.cmall.app.profile.ProfileFragment;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.LocationPoint;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.common.service.web.GetShopDetailService;
import com.elvalia.cmall.common.service.web.GetShopQuestion;
import com.elvalia.cmall.common.service.web.RateService;
import com.elvalia.cmall.util.ObjectCacher;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 to 4: the start, location tracking, login with email, the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the login state, caches and location fix of an earlier test
        // are gone.
        AppDriver.device();
    }

    @Test
    public void startOpensLoginWhereABadEmailAlertsAndAGoodOneOpensTheMainScreen() throws Exception {
        Activity login = AppDriver.start();
        assertTrue(login instanceof LoginActivity);
        AppDriver.login(login, "not-an-email");
        // A short idle lets the alert come up on the main looper before it is looked up.
        AppDriver.idle(50);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        // No started intent shows that the bad email kept the user on the login screen.
        assertNull(AppDriver.nextStarted());

        // Dismissed so the second login works on a clear screen.
        alert.dismiss();
        AppDriver.login(login, "good@example.com");
        assertTrue(AppDriver.follow() instanceof MainActivity);
        Account account = Instant9Account.getAccount();
        assertEquals("good@example.com", account.getEmail());
        assertFalse(account.getIn9Id().isEmpty());
        assertTrue(account.getCredit() > 0);
        assertTrue(GlobalVar.isLoggedIn());
        // The login screen finishes itself once the main screen has been started.
        assertTrue(login.isFinishing());

        // A later start with the cached sign-up goes straight to the main screen.
        account.setEmail(null);
        // The email is cleared above so that the check below depends on the start restoring it
        // from the cached sign-up.
        assertTrue(AppDriver.start() instanceof MainActivity);
        assertEquals("good@example.com", Instant9Account.getAccount().getEmail());
    }

    @Test
    public void aSignUpTheServerRefusesStaysOnTheLoginScreen() throws Exception {
        Activity login = AppDriver.start();
        // An address with two dots in a row reaches the server, which refuses the sign-up.
        AppDriver.login(login, "ann..lee@example.com");
        // A dialog is already up right after the press. Its closing marks the server's answer, so
        // the run waits for it to close.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppDriver.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // After the refusal nothing is started, no one is logged in and the login screen stays
        // open.
        assertNull(AppDriver.nextStarted());
        assertFalse(GlobalVar.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void trackingServiceStoresThePositionItIsGiven() {
        // create is followed by startCommand, as Android would deliver them, so the service is
        // running before the fix is simulated.
        Robolectric.buildService(TrackingService.class).create().startCommand(0, 1);
        // This place is away from AppDriver.LAT and LNG, so the check cannot pass on the device's
        // starting fix.
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(13.7797);
        there.setLongitude(100.5446);
        there.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(there);
        // Idling lets any callback posted to the main looper run before GlobalVar is read.
        AppDriver.idle(10);
        LocationPoint stored = GlobalVar.getLocation();
        assertEquals(13.7797, stored.getLatitude(), 1e-6);
        assertEquals(100.5446, stored.getLongitude(), 1e-6);
    }

    @Test
    public void eachBottomTabShowsItsPage() throws Exception {
        AppDriver.login(AppDriver.start(), "tabs@example.com");
        AppCompatActivity main = (AppCompatActivity) AppDriver.follow();
        // The place page is the first one shown, once the main screen has finished starting.
        assertTrue(AppDriver.runUntil(() -> content(main) instanceof PlaceFragment));
        // Tabs and pages are paired by index. The order ends back on place so that every click
        // changes the page, and More comes right after Profile.
        int[] tabs = {R.id.news, R.id.profile, R.id.more, R.id.place};
        Class<?>[] pages = {NewsFragment.class, ProfileFragment.class, WebViewFragment.class, PlaceFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Class<?> page = pages[i];
            // The page's simple name labels a failure.
            assertTrue(page.getSimpleName(), AppDriver.runUntil(() -> page.isInstance(content(main))));
            if (page == WebViewFragment.class) {
                // The More tab keeps no button of the Profile tab before it.
                assertFalse(main.findViewById(R.id.fr_left).isShown() || main.findViewById(R.id.fr_right).isShown());
            }
        }
    }

    /**
     * The fragment now in the content container, or null before one is added.
     */
    private static Fragment content(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Every activity of the manifest opens with the extras its callers give it. */
    @Test
    public void everyActivityOpensWithItsCallersExtras() throws Exception {
        // Signs in so that an account and a location are in place for the service calls below.
        AppDriver.login(AppDriver.start(), "screens@example.com");
        assertTrue(AppDriver.follow() instanceof MainActivity);
        Account account = Instant9Account.getAccount();
        LocationPoint here = GlobalVar.getLocation();
        AtomicReference<Shop> shop = new AtomicReference<>();
        new GetShopDetailService().start(account.getFbId(), "b11", here, false, shop::set);
        AtomicReference<ShopQuestion> questions = new AtomicReference<>();
        new GetShopQuestion().start(account, "s1", "b11", here, (done, answer) -> questions.set(answer));
        assertTrue(AppDriver.runUntil(() -> shop.get() != null && questions.get() != null));
        ShopQuestion.Questions question = questions.get().getQuestionsList().get(0);
        // Cached before any screen opens, under the keys the screens look them up by.
        ObjectCacher.put("shop_instance", shop.get());
        ObjectCacher.put("rate_type", RateService.Type.INSTANT);

        String pkg = "com.elvalia.cmall.";
        // Base extras are copied into every intent below, so each screen gets branch, shop and
        // ref_use even when its row lists no pairs.
        Bundle report = new Bundle();
        report.putString("branch_id", "b11");
        report.putString("shop_id", "s1");
        report.putString("ref_use", shop.get().getRefUse());
        // Each row is a class name under pkg, followed by key and value pairs for its extras.
        Object[][] screens = {
                {"app.SplashScreenActivity"}, {"app.login.LoginActivity"}, {"MainActivity"},
                {"app.category.CategoryActivity"}, {"app.profile.AccountSettingActivity"},
                {"app.redeem.PlaceDetailActivity", "shop_id", "b11"},
                {"app.place.userreview.UserReviewActivity", "shop_id", "s1", "branch_id", "b11"},
                {"app.place.userreview.UserReviewListActivity", "shop_id", "s1", "branch_id", "b11"},
                {"app.redeem.RatingActivity", "shop_instance", shop.get()},
                {"app.redeem.AuthenticationActivity", "code_id", shop.get().getInstant().getId(), "confirm_code", "1234"},
                {"app.redeem.RedeemLandingActivity", "shop_instance", shop.get()},
                {"app.redeem.RedeemSuccessActivity", "shop_instance", shop.get(), "barcode", "barcode/1.png", "ref_confirm_use", "R1"},
                {"app.report_problem.IssueboxActivity"},
                {"app.report_problem.IssueboxDetailActivity", "question", question},
                {"app.report_problem.IssueboxSendActivity", "question", question, "itemChoice", question},
                {"app.news.NewsDetailActivity", "ids", "1", "typeof", "news"},
                {"app.magazine.MagazineActivity"}, {"app.magazine.MagazineHistoryActivity"},
                {"app.magazine.WebViewActivity"}, {"app.magazine.PDFViewActivity", "PDFPath", "missing.pdf"},
                {"app.ads.AdsAgencyActivity", "ads", shop.get().getAgency().getCampaigns().get(0)},
                {"app.ads.WebviewActivity", "url", "http://127.0.0.1/"},
                {"app.ads.VideoViewActivity", "video_url", "video.mp4"},
        };
        for (Object[] screen : screens) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), pkg + screen[0]);
            Bundle extras = new Bundle(report);
            // Pairs are read two at a time from index 1, so a row of even length would run past
            // its end.
            for (int i = 1; i < screen.length; i += 2) {
                // Parcelable values go in as Parcelable. The rest, strings included, go in as
                // Serializable, and any other type fails on the cast.
                if (screen[i + 1] instanceof android.os.Parcelable) {
                    extras.putParcelable((String) screen[i], (android.os.Parcelable) screen[i + 1]);
                } else {
                    extras.putSerializable((String) screen[i], (java.io.Serializable) screen[i + 1]);
                }
            }
            intent.putExtras(extras);
            Activity activity = AppDriver.launch(intent);
            AppDriver.idle(300);
            // A screen passes by opening without an exception; the decor view check only names the
            // screen that failed.
            assertNotNull((String) screen[0], activity.getWindow().getDecorView());
        }
    }
}
