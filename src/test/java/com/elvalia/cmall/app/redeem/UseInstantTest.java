/*
 * Robolectric tests walk the redeem flow of a freshly signed-up account, from a branch's detail
 * screen through the ad, the RedeemDialog popup, RatingActivity, AuthenticationActivity,
 * RedeemLandingActivity and RedeemSuccessActivity, back to MainActivity. setUp runs before every
 * test. It fetches the English display strings and caches them, then signs up a new account, and
 * it fails at once if either call never answers. The helpers pressUse, popup, keys, filled,
 * started and shop each cover one step that several tests share, and AppDriver.follow gets each
 * next screen. Other tests build a single screen with Robolectric.buildActivity so that they can
 * rotate it, destroy it or time it on its own.
 */
package com.elvalia.cmall.app.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvalia.cmall.AppDriver;
import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.ads.AdsAgencyActivity;
import com.elvalia.cmall.app.report_problem.IssueboxActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Agency;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Payment;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.web.GetDisplayLangService;
import com.elvalia.cmall.common.service.web.GetShopDetailService;
import com.elvalia.cmall.common.service.web.SignUpV2Service;
import com.elvalia.cmall.common.service.web.UseInstantService;
import com.elvalia.cmall.util.ObjectCacher;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 11: using an instant from a place detail's button to the summary and on, for a user just
 * signed up (3 credits), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UseInstantTest {
    /**
     * Raised before each sign-up in setUp, so the first address ends in 1 and later sign-ups get
     * new numbers for as long as this static keeps its value.
     */
    private static int users;

    @Before
    public void setUp() throws Exception {
        AppDriver.device();
        // Later assertions compare English labels such as "Branch information" and "credits left",
        // so the language is chosen before the display strings are fetched.
        GlobalVar.setLanguage("EN");
        AtomicReference<DisplayLang> lang = new AtomicReference<>();
        // Only the three-argument onResponse stores the result; if the service called only the
        // two-argument form, lang would stay null and the wait below would fail.
        new GetDisplayLangService().start(null, new GetDisplayLangService.GetDisplayLangServiceListner() {
            @Override
            public void onResponse(boolean isSuccess, DisplayLang displayLang) {
            }

            @Override
            public void onResponse(boolean isSuccess, DisplayLang displayLang, String result) {
                lang.set(displayLang);
            }
        });
        // A false from runUntil fails setUp here, rather than leaving a null display language for
        // a later screen to trip on.
        assertTrue(AppDriver.runUntil(() -> lang.get() != null));
        ObjectCacher.put("displaylang_instance", lang.get());
        Account account = new Account();
        account.setEmail("redeemer" + ++users + "@example.com");
        AtomicReference<Boolean> valid = new AtomicReference<>();
        new SignUpV2Service().start(account, new SignUpV2Service.SignUpV2ServiceListner() {
            @Override
            public void onResponse(boolean isSuccess, boolean isValid, String message, String version, String result) {
                valid.set(isValid);
            }

            @Override
            public void onFailure() {
            }
        }, "", "");
        // Passes only when the service answered and called the account valid. After onFailure,
        // valid stays null, runUntil gives false, and the && stops before the null is unboxed.
        assertTrue(AppDriver.runUntil(() -> valid.get() != null) && valid.get());
    }

    /** The detail of a branch, once its shop has loaded; its use button pressed. */
    private static Activity pressUse(String branchId) throws Exception {
        // Waiting for the "Branch information" label makes the click land on a detail whose shop
        // has loaded. idle(10) then lets the click's work run before the caller checks what
        // opened.
        Activity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class)
                .putExtra("shop_id", branchId));
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(detail).contains("Branch information")));
        detail.findViewById(R.id.btn_redeem).performClick();
        AppDriver.idle(10);
        return detail;
    }

    /** The RedeemDialog now showing, after checking its shop, branch and promotion. */
    private static Dialog popup(String... shown) {
        // The array shown must hold at least three texts, matched in order to the shop name,
        // branch name and promotion views; fewer makes shown[i] throw.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        int[] ids = {R.id.tv_shop_name, R.id.tv_branch_name, R.id.tv_promotion};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) popup.findViewById(ids[i])).getText().toString());
        }
        return popup;
    }

    private static void keys(Activity auth, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each key of the pad is found by a tag equal to its digit, so "1234" clicks the views
            // tagged "1", "2", "3" and "4" in that order.
            auth.getWindow().getDecorView().findViewWithTag(String.valueOf(digit)).performClick();
        }
    }

    /** How many of the four code boxes show a typed digit. */
    private static int filled(Activity auth) {
        int n = 0;
        for (int id : new int[]{R.id.key_code_1, R.id.key_code_2, R.id.key_code_3, R.id.key_code_4}) {
            // A box counts as filled when its background was created from
            // ic_passcode_fill_asterisk; after "246" is typed into an empty code, three boxes
            // match and filled returns 3.
            n += shadowOf(auth.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.ic_passcode_fill_asterisk ? 1 : 0;
        }
        return n;
    }

    private static void started(Class<?> type, Intent intent) {
        // The intent must name an explicit class. A null intent, which nextStarted gives when
        // nothing started, throws here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void anInstantIsUsedFromTheDetailToTheSummary() throws Exception {
        Activity detail = pressUse("b11");
        Intent before = AppDriver.nextStarted();
        started(AdsAgencyActivity.class, before);
        assertEquals("https://ads.example/fresh-cola", before.<Agency.Campaign>getParcelableExtra("ads").getWeb());
        Activity ads = AppDriver.launch(before);
        ads.findViewById(R.id.iv_close).performClick();
        assertTrue(ads.isFinishing());
        // The ad was launched apart from the detail, so its cancelled result is handed back to the
        // detail by hand; the popup is checked only after this result.
        shadowOf(detail).receiveResult(before, Activity.RESULT_CANCELED, null);
        AppDriver.idle(10);
        popup("Baan Somtam", "Siam Square", "10%").findViewById(R.id.btn_redeem).performClick();

        Activity rating = AppDriver.follow();
        // The new account shows its 3 starting credits on the rating screen before any use.
        assertEquals(Arrays.asList("credits left", "3", "Taste", "Service", "Value", "Send rating"), AppDriver.texts(rating));
        ViewGroup bars = rating.findViewById(R.id.layout_rating);
        // In child order, the bars get 5, 4 and 3 stars.
        for (int i = 0; i < bars.getChildCount(); i++) {
            ((RatingBar) bars.getChildAt(i).findViewById(R.id.ratingbar)).setRating(5 - i);
        }
        rating.findViewById(R.id.btn_done).performClick();
        Activity auth = AppDriver.follow();
        assertTrue(rating.isFinishing());
        assertTrue(AppDriver.texts(auth).contains("Enter the staff's 4-digit confirm code"));
        // Code 1234 is accepted for b11. The landing it leads to finishes once it has handed on to
        // the summary.
        keys(auth, "1234");
        Activity landing = AppDriver.follow();
        started(RedeemLandingActivity.class, landing.getIntent());
        Activity summary = AppDriver.follow();
        assertTrue(landing.isFinishing());

        // The use drops the count from 3 to 2; the wait covers the summary updating after it
        // opens.
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(summary).contains("2 credits left")));
        String code = summary.getIntent().getStringExtra("ref_confirm_use");
        // The barcode extra is built from the reference code: a code R1 would give
        // "barcode/R1.png".
        assertEquals("barcode/" + code + ".png", summary.getIntent().getStringExtra("barcode"));
        List<String> texts = AppDriver.texts(summary);
        assertEquals(Arrays.asList("Baan Somtam", "Siam Square", "10%", "Your code", code), texts.subList(0, 5));
        // The sixth text is a timestamp: two digits, slash, two digits, slash, four digits, then
        // hours and minutes with no space before them.
        assertTrue(texts.get(5).matches("\\d\\d/\\d\\d/\\d{4}\\d\\d:\\d\\d"));
        assertEquals(Arrays.asList("5:00", "2 credits left", "Done", "Report a problem"), texts.subList(6, 10));
        AppDriver.idle(1000);
        // The countdown starts at 5:00, and AppDriver.idle(1000) moves it on by one second.
        assertEquals("4:59", ((TextView) summary.findViewById(R.id.tv_time_counter)).getText().toString());

        // Done shows a second ad. When that ad comes back cancelled, the summary opens
        // MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes.
        summary.findViewById(R.id.btn_redeem).performClick();
        Intent after = AppDriver.nextStarted();
        assertEquals("https://ads.example/sweet-mango", after.<Agency.Campaign>getParcelableExtra("ads").getWeb());
        shadowOf(summary).receiveResult(after, Activity.RESULT_CANCELED, null);
        Intent main = AppDriver.nextStarted();
        started(MainActivity.class, main);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(summary.isFinishing());
    }

    @Test
    public void aShopThatRatesLastUsesAtOnceAndRatesAfter() throws Exception {
        // For b21, the popup's button goes straight to the landing, with no rating or code screen
        // first.
        Activity detail = pressUse("b21");
        Dialog popup = popup("Noodle Corner", "Pratunam", "Free");
        assertNull(AppDriver.nextStarted());
        // Later closes the popup and starts nothing. Pressing the detail's button again brings up
        // a new popup with the same texts.
        popup.findViewById(R.id.btn_later).performClick();
        AppDriver.idle(10);
        assertFalse(popup.isShowing());
        assertNull(AppDriver.nextStarted());

        detail.findViewById(R.id.btn_redeem).performClick();
        AppDriver.idle(10);
        popup("Noodle Corner", "Pratunam", "Free").findViewById(R.id.btn_redeem).performClick();
        Activity landing = AppDriver.follow();
        started(RedeemLandingActivity.class, landing.getIntent());
        Activity summary = AppDriver.follow();
        assertTrue(AppDriver.texts(summary).contains("Rate this shop"));
        ((View) summary.findViewById(R.id.tv_title_report).getParent()).performClick();
        Intent report = AppDriver.nextStarted();
        started(IssueboxActivity.class, report);
        assertEquals("s2/b21", report.getStringExtra("shop_id") + "/" + report.getStringExtra("branch_id"));

        // For this shop, the summary's button leads to the rating rather than to the main screen,
        // and the summary stays open behind it.
        summary.findViewById(R.id.btn_redeem).performClick();
        Activity rating = AppDriver.follow();
        assertFalse(summary.isFinishing());
        // Back is ignored: the rating stays open and its button reads "Rate and continue".
        rating.onBackPressed();
        assertFalse(rating.isFinishing());
        assertTrue(AppDriver.texts(rating).contains("Rate and continue"));
        rating.findViewById(R.id.btn_done).performClick();
        assertTrue(AppDriver.runUntil(rating::isFinishing));
        started(MainActivity.class, AppDriver.nextStarted());

        // A shop that rates first with the code 0000 skips the code screen.
        Shop shop = summary.getIntent().getParcelableExtra("shop_instance");
        // The shop is taken from the summary's intent and reused with only its rating-last flag
        // cleared, so the same branch runs the rate-first path from a RatingActivity launched
        // directly.
        shop.setRatingLast(false);
        Activity first = AppDriver.launch(new Intent(detail, RatingActivity.class).putExtra("shop_instance", shop));
        first.findViewById(R.id.btn_done).performClick();
        assertTrue(AppDriver.runUntil(first::isFinishing));
        started(RedeemLandingActivity.class, AppDriver.nextStarted());
    }

    /** The shop of a branch as its detail gets it. */
    private static Shop shop(String branchId) {
        AtomicReference<Shop> shop = new AtomicReference<>();
        // Calls the shop detail service with the signed-up account's fbId, the branch and the
        // current location, then waits; a shop that never arrives fails the test here.
        new GetShopDetailService().start(Instant9Account.getAccount().getFbId(), branchId, GlobalVar.getLocation(), false, shop::set);
        assertTrue(AppDriver.runUntil(() -> shop.get() != null));
        return shop.get();
    }

    @Test
    public void turningTheDeviceWhileTheInstantIsUsedUsesItOnce() throws Exception {
        ActivityController<RedeemLandingActivity> landing = Robolectric.buildActivity(RedeemLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedeemLandingActivity.class).putExtra("shop_instance", shop("b11"))).setup();
        // The turn starts from the current configuration, sets landscape and swaps width and
        // height in dp, so nothing else changes.
        Configuration turned = new Configuration(landing.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = landing.get().getResources().getConfiguration().screenHeightDp;
        turned.screenHeightDp = landing.get().getResources().getConfiguration().screenWidthDp;
        // Robolectric recreates the activity on this change unless the activity handles the change
        // itself.
        landing.configurationChange(turned);
        Activity summary = AppDriver.follow();
        started(RedeemSuccessActivity.class, summary.getIntent());
        // Credits end at 2 from the 3 given at sign-up, and no second screen starts, so the use
        // was sent once across the turn.
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(summary).contains("2 credits left")));
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void leavingTheRatingBeforeItsAnswerGoesNoFurther() throws Exception {
        Intent rate = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class).putExtra("shop_instance", shop("b11"));
        ActivityController<RatingActivity> left = Robolectric.buildActivity(RatingActivity.class, rate).setup();
        // Done, Back and a full teardown follow one another with no idling in between, and a
        // second RatingActivity with the same intent then rates again.
        left.get().findViewById(R.id.btn_done).performClick();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Activity again = AppDriver.launch(rate);
        again.findViewById(R.id.btn_done).performClick();
        assertTrue(AppDriver.runUntil(again::isFinishing));
        // The assertions allow only one start, the second rating's, so any start by the destroyed
        // first rating would fail them.
        started(AuthenticationActivity.class, AppDriver.nextStarted());
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void theCountdownEndsWithTheSummary() throws Exception {
        ActivityController<RedeemSuccessActivity> summary = Robolectric.buildActivity(RedeemSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedeemSuccessActivity.class).putExtra("shop_instance", shop("b11"))
                        .putExtra("barcode", "barcode/1.png").putExtra("ref_confirm_use", "R1")).setup();
        TextView counter = summary.get().findViewById(R.id.tv_time_counter);
        // One second on the main looper takes the counter from 5:00 to 4:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("4:59", counter.getText().toString());
        summary.pause().stop().destroy();
        // Two more seconds after destroy leave 4:59, so the countdown stops with the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("4:59", counter.getText().toString());
    }

    @Test
    public void theCreditAndTheCodeDecideWhetherTheUseGoesOn() throws Exception {
        // With the local credit at 0, pressing use shows the no-credit alert and starts nothing.
        Instant9Account.getAccount().setCredit(0);
        pressUse("b31");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have no credit left", shadowOf(warning).getMessage().toString());
        assertNull(AppDriver.nextStarted());

        // Another device used this account's credits: only the server knows.
        AtomicInteger used = new AtomicInteger();
        for (int i = 0; i < 3; i++) {
            new UseInstantService().start(Instant9Account.getAccount().getFbId(), "i2", "b21", true, 0, 0, "", Payment.Type.CASH,
                    (isSuccess, message, refConfirmUse, barcode) -> used.incrementAndGet());
        }
        assertTrue(AppDriver.runUntil(() -> used.get() == 3));
        // Setting the local credit back to 3 lets the app pass its own check, so only the server's
        // answer can refuse the use.
        Instant9Account.getAccount().setCredit(3);
        pressUse("b31");
        popup("Morning Brew", "Chidlom", "1 + 1").findViewById(R.id.btn_redeem).performClick();
        Activity rating = AppDriver.follow();
        rating.findViewById(R.id.btn_done).performClick();
        Activity auth = AppDriver.follow();
        // 1111 fills all four boxes, is refused, and the boxes are emptied, so filled gives 0 and
        // nothing starts.
        keys(auth, "1111");
        assertEquals(0, filled(auth));
        assertNull(AppDriver.nextStarted());
        // 246 and then 8 make 2468, which is accepted and starts the landing.
        keys(auth, "246");
        assertEquals(3, filled(auth));
        keys(auth, "8");
        Activity landing = AppDriver.follow();
        started(RedeemLandingActivity.class, landing.getIntent());
        // The landing's no-credit alert is a new dialog, told apart from the first warning by
        // identity; nothing further starts and the landing stays open.
        assertTrue(AppDriver.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != warning));
        assertEquals("You have no credit left", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNotSame(warning, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(AppDriver.nextStarted());
        assertFalse(landing.isFinishing());
    }
}
