/*
 * Runs the shop detail screen, its review screens and the report-a-problem screens under
 * Robolectric. It then checks the rules behind them directly: PlaceDetailViewModel's getters,
 * GetShopQuestion on an error reply and Shop.calcRating. Before each test, signIn loads the
 * English display texts into ObjectCacher and signs an account up. openDetail launches
 * PlaceDetailActivity for a branch id and waits until the fragment's binding has drawn its tabs,
 * so later checks see a loaded shop. Screens that start others are followed by taking AppDriver's
 * next started intent and launching it by hand, and results are handed back with receiveResult.
 */
package com.elvalia.cmall.app.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvalia.cmall.AppDriver;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.ads.VideoViewActivity;
import com.elvalia.cmall.app.ads.WebviewActivity;
import com.elvalia.cmall.app.redeem.image.SlideFragmentAdapter;
import com.elvalia.cmall.app.place.userreview.UserReviewActivity;
import com.elvalia.cmall.app.place.userreview.UserReviewListActivity;
import com.elvalia.cmall.app.report_problem.IssueboxActivity;
import com.elvalia.cmall.app.report_problem.IssueboxSendActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Rate;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.common.service.web.GetDisplayLangService;
import com.elvalia.cmall.common.service.web.GetShopQuestion;
import com.elvalia.cmall.common.service.web.SignUpV2Service;
import com.elvalia.cmall.databinding.FragmentPlaceDetailBinding;
import com.elvalia.cmall.util.ObjectCacher;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 9, 10 and 12, which all start on a shop's detail screen: the detail, its user reviews and
 * reporting a problem, then the rules behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailTest {

    /** A fresh device with the English texts loaded and an account signed up for an email. */
    @Before
    public void signIn() throws Exception {
        AppDriver.device();
        GlobalVar.setLanguage("EN");
        DisplayLang[] texts = new DisplayLang[1];
        // The listener has two onResponse forms. Only the three-argument one stores the texts, and
        // the wait below depends on it.
        new GetDisplayLangService().start(null, new GetDisplayLangService.GetDisplayLangServiceListner() {
            public void onResponse(boolean isSuccess, DisplayLang displayLang) {
            }

            public void onResponse(boolean isSuccess, DisplayLang displayLang, String result) {
                texts[0] = displayLang;
            }
        });
        assertTrue(AppDriver.runUntil(() -> texts[0] != null));
        // The fetched English texts are cached under "displaylang_instance" before any screen
        // opens, so the English labels the tests look for, such as "Use instant", can show.
        ObjectCacher.put("displaylang_instance", texts[0]);
        Account user = new Account();
        user.setEmail("pat@example.com");
        boolean[] valid = new boolean[1];
        // Waiting until isValid is true ensures the account exists before any test runs. A review
        // written later shows under this email.
        new SignUpV2Service().start(user, new SignUpV2Service.SignUpV2ServiceListner() {
            public void onResponse(boolean isSuccess, boolean isValid, String message, String version, String resultSignUp) {
                valid[0] = isValid;
            }

            public void onFailure() {
            }
        }, "", "");
        assertTrue(AppDriver.runUntil(() -> valid[0]));
    }

    /** Opens the detail of a branch and waits for the shop; the fragment's binding. */
    private static FragmentPlaceDetailBinding openDetail(String branchId) throws Exception {
        // The branch id travels under the extra name shop_id.
        Activity screen = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class)
                .putExtra("shop_id", branchId));
        PlaceDetailFragment fragment = (PlaceDetailFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.content);
        // The tabs are added once the shop has loaded, so the wait needs the root shown and more
        // than one tab. The extra idle lets the rest of the layout settle.
        assertTrue(AppDriver.runUntil(() -> fragment.mBinding.root.isShown() && fragment.mBinding.layoutTab.getChildCount() > 1));
        AppDriver.idle(100);
        return fragment.mBinding;
    }

    /**
     * Lists the drawable resource each tab's image was created from, so tests can compare the set
     * of tabs by their icons alone.
     */
    private static List<Integer> tabIcons(FragmentPlaceDetailBinding b) {
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < b.layoutTab.getChildCount(); i++) {
            icons.add(shadowOf(((ImageView) b.layoutTab.getChildAt(i).findViewById(R.id.ivPicture1))
                    .getDrawable()).getCreatedFromResId());
        }
        return icons;
    }

    @Test
    public void detailShowsTheShopAndOpensItsSections() throws Exception {
        FragmentPlaceDetailBinding b = openDetail("b11");
        List<String> texts = AppDriver.texts((Activity) b.getRoot().getContext());
        for (String shown : new String[]{"Baan Somtam", "Siam Square", "4.3", "12", "10%", "Use instant", "Report a problem",
                "BTS Siam", "Once a day, drinks not included.", "Eat with Ploy", "Bangkok Bites"}) {
            // The text is the assertion message, so a failure names the missing label.
            assertTrue(shown, texts.contains(shown));
        }
        assertEquals(List.of(R.drawable.ic_shopdetail_tab_branch, R.drawable.ic_shopdetail_tab_map,
                R.drawable.ic_shopdetail_tab_termsandcondition), tabIcons(b));
        View[] sections = {b.layoutInfoBranch, b.layoutMap, b.layoutTermCondition};
        // Each tab scrolls to its section's top but never past the end of the scroll range, so the
        // expected value is the smaller of the section's y and root height minus scroll view
        // height. For example, with a section at 1400, a root of 1800 and a scroll view of 600,
        // the expected scroll is 1200.
        for (int i = 0; i < 3; i++) {
            b.layoutTab.getChildAt(i).findViewById(R.id.ivPicture1).performClick();
            AppDriver.idle(10);
            int bottom = b.root.getHeight() - b.scrollView.getHeight();
            assertEquals(Math.min((int) sections[i].getY(), bottom), b.scrollView.getScrollY());
        }

        assertEquals(3, b.layoutImage.getAdapter().getCount());
        // The third slide holds the video. Moving the pager to it first creates that fragment's
        // view before its play button is clicked.
        b.layoutImage.setCurrentItem(2);
        AppDriver.idle(100);
        ((SlideFragmentAdapter) b.layoutImage.getAdapter()).getItem(2).getView().findViewById(R.id.img_play_video_btn).performClick();
        Intent video = AppDriver.nextStarted();
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("video_url").endsWith("/videos/s1.mp4"));

        b.ivMap.performClick();
        // The map opens a geo URI with the shop's coordinates both as the position and as the
        // query.
        assertEquals("geo:13.7454,100.534?q=13.7454,100.534", AppDriver.nextStarted().getDataString());

        assertTrue(b.layoutCoverMenu.isShown());
        b.ivCoverMenu.performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The cover menu is fetched through DownloadManager, and the most recent request holds the
        // PDF's address.
        assertEquals("https://www.shop-host.example/menus/s1.pdf",
                shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());

        b.rvBlogger.getChildAt(0).performClick();
        Intent blog = AppDriver.nextStarted();
        assertEquals(WebviewActivity.class.getName(), blog.getComponent().getClassName());
        assertEquals("https://blog.example/eat-with-ploy/baan-somtam", blog.getStringExtra("url"));

        ((View) b.tvTitleReport.getParent()).performClick();
        Intent report = AppDriver.nextStarted();
        assertEquals(IssueboxActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("b11", report.getStringExtra("branch_id"));
        assertEquals("s1", report.getStringExtra("shop_id"));
    }

    @Test
    public void viewModelGettersBeforeAndAfterTheShopArrives() throws Exception {
        // With no shop, every getter falls back: empty strings, false flags, "No data" for the
        // distance, a rate of 0 and no pager images. haveImagePromotion, however, starts out true.
        PlaceDetailViewModel none = new PlaceDetailViewModel(RuntimeEnvironment.getApplication(), null, "b51");
        assertEquals("", none.getInstantValue());
        assertEquals("", none.getInstantCondition());
        assertFalse(none.getHaveInstantValue() || none.getHaveReportIssue() || none.getHaveCoverMenu());
        assertEquals("No data", none.getDistance());
        assertEquals("", none.getPeople() + none.getPoint() + none.getImageUrl() + none.getImageUrlMap() + none.getImageUrlCoverMenu());
        assertEquals(0f, none.getRate(), 0f);
        assertNull(none.getImageToPager());
        assertTrue(none.haveImagePromotion.get());

        // Street Style has no instant and no menu: no promotion, conditions, terms tab or menu.
        FragmentPlaceDetailBinding b = openDetail("b51");
        PlaceDetailViewModel street = b.getViewmodel();
        assertEquals("", street.getInstantValue());
        assertFalse(street.getHaveInstantValue() || street.getHaveCoverMenu());
        assertFalse(b.layoutTermCondition.isShown() || b.btnRedeem.isShown() || b.layoutCoverMenu.isShown());
        assertEquals(List.of(R.drawable.ic_shopdetail_tab_branch, R.drawable.ic_shopdetail_tab_map), tabIcons(b));
        assertTrue(street.getHaveReportIssue());
        assertEquals("0 Km", street.getDistance());
        assertEquals("3", street.getPeople());
        assertEquals("3.5", street.getPoint());
        assertEquals(3.5f, street.getRate(), 0f);
        // The static map URL is centred on the shop's own coordinates.
        assertTrue(street.getImageUrlMap().contains("center=13.7466,100.5347&"));
        assertEquals("https://www.shopassets.example/images/s5-logo.png", street.getImageUrl());
        // A single pager image is enough for the promotion image block to show.
        assertEquals(1, street.getImageToPager().size());
        assertTrue(street.haveImagePromotion.get() && b.layoutImage.isShown());

        // Easy Trip has no questions and no bloggers: no report row, no bloggers block.
        b = openDetail("b61");
        assertFalse(b.getViewmodel().getHaveReportIssue());
        assertFalse(((View) b.tvTitleReport.getParent()).isShown() || b.layoutBlogger.isShown());
        assertEquals("500 THB", b.tvPromotion.getText().toString());
    }

    @Test
    public void reviewsShowOnTheDetailListAndTakeANewOne() throws Exception {
        FragmentPlaceDetailBinding b = openDetail("b11");
        Activity detail = (Activity) b.getRoot().getContext();
        RecyclerView latest = b.userReview.findViewById(R.id.rv_user_review);
        // The detail's review list fills after the shop loads, so its count is read only once rows
        // exist. The full list must match that count, and a new review adds one to it.
        assertTrue(AppDriver.runUntil(() -> latest.getChildCount() > 0));
        int before = latest.getAdapter().getItemCount();
        assertTrue(AppDriver.texts(detail).containsAll(List.of("Nok", "Ask for mild if you are not used to chilli.", "Tom", "Mali")));

        // "More" opens UserReviewListActivity, which must show the same number of reviews as the
        // detail.
        b.userReview.findViewById(R.id.ln_more_review).performClick();
        Activity all = AppDriver.follow();
        assertEquals(UserReviewListActivity.class, all.getClass());
        RecyclerView list = all.findViewById(R.id.rv_user_review);
        assertTrue(AppDriver.runUntil(() -> list.getChildCount() == before));

        b.userReview.findViewById(R.id.ln_add_review).performClick();
        Intent add = AppDriver.nextStarted();
        Activity form = AppDriver.launch(add);
        assertEquals(UserReviewActivity.class, form.getClass());
        // Sending with no comment leaves the form open.
        form.findViewById(R.id.bt_send).performClick();
        AppDriver.idle(300);
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.et_comment)).setText("Lovely somtam, friendly staff");
        form.findViewById(R.id.bt_send).performClick();
        assertTrue(AppDriver.runUntil(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Handing RESULT_OK back to the detail makes it reload its reviews. The list then holds
        // one more review, shown under the signed-up email.
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, null);
        assertTrue(AppDriver.runUntil(() -> latest.getAdapter().getItemCount() == before + 1));
        assertTrue(AppDriver.texts(detail).containsAll(List.of("pat@example.com", "Lovely somtam, friendly staff")));

        // Closed before the answer comes, the form is gone when it comes.
        ActivityController<UserReviewActivity> closed = Robolectric.buildActivity(UserReviewActivity.class, add).setup();
        ((EditText) closed.get().findViewById(R.id.et_comment)).setText("Quick one");
        closed.get().findViewById(R.id.bt_send).performClick();
        closed.get().findViewById(R.id.bt_close).performClick();
        closed.pause().stop().destroy();
        // With the form destroyed, the reply is seen only in the log, as a "Response :" line
        // holding the comment. The last idle lets any late callbacks run before the test ends.
        assertTrue(AppDriver.runUntil(() -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.startsWith("Response :") && log.msg.contains("Quick one"))));
        AppDriver.idle(100);
    }

    @Test
    public void reportGoesFromTopicToChoiceToThanks() throws Exception {
        FragmentPlaceDetailBinding b = openDetail("b11");
        ((View) b.tvTitleReport.getParent()).performClick();
        Activity topics = AppDriver.follow();
        ListView questions = topics.findViewById(R.id.lvQuestion);
        // Shop s1 has three topics, and the wait lasts until all three rows are drawn.
        assertTrue(AppDriver.runUntil(() -> questions.getChildCount() == 3));
        assertTrue(AppDriver.texts(topics).containsAll(List.of("The shop's details are wrong", "The instant was not honoured", "Something else")));

        // The first topic offers single choices. The send button stays hidden, and tapping choice
        // 1 goes straight on, carrying its id c12.
        shadowOf(questions).performItemClick(0);
        Intent toChoices = AppDriver.nextStarted();
        Activity choices = AppDriver.launch(toChoices);
        assertTrue(AppDriver.texts(choices).containsAll(List.of("Wrong address", "Wrong opening hours", "Wrong phone number")));
        assertFalse(choices.findViewById(R.id.btSend).isShown());
        shadowOf((ListView) choices.findViewById(R.id.spChoice)).performItemClick(1);
        Intent toSend = AppDriver.nextStarted();
        assertEquals("c12", ((ShopQuestion.Questions) toSend.getSerializableExtra("itemChoice")).getChoicesList().get(0).getId());
        Activity send = AppDriver.launch(toSend);
        ((EditText) send.findViewById(R.id.etFreeText)).setText("They close at 9 pm now");
        ((EditText) send.findViewById(R.id.etTel)).setText("0812345678");
        send.findViewById(R.id.btSend1).performClick();
        // A successful send shows the thank-you layout in place of the form, then finishes the
        // screen with RESULT_OK.
        assertTrue(AppDriver.runUntil(() -> send.findViewById(R.id.layoutThankyou).isShown()));
        assertFalse(send.findViewById(R.id.scrollView).isShown());
        assertTrue(AppDriver.runUntil(send::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // The OK result closes the choice screen, and passing its result on closes the topic list,
        // so one send unwinds the whole flow.
        shadowOf(choices).receiveResult(toSend, Activity.RESULT_OK, null);
        assertTrue(choices.isFinishing());
        shadowOf(topics).receiveResult(toChoices, shadowOf(choices).getResultCode(), null);
        assertTrue(topics.isFinishing());
    }

    @Test
    public void reportTopicsOfEachTypeAndAFailure() throws Exception {
        // The topic list is launched directly, without the detail screen, with a ref_use extra as
        // well.
        Activity topics = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), IssueboxActivity.class)
                .putExtra("branch_id", "b11").putExtra("shop_id", "s1").putExtra("ref_use", "RU1"));
        ListView questions = topics.findViewById(R.id.lvQuestion);
        assertTrue(AppDriver.runUntil(() -> questions.getChildCount() == 3));

        // Several choices: none chosen asks to choose; the chosen ids go on together, in order, "|" between.
        shadowOf(questions).performItemClick(1);
        Activity choices = AppDriver.launch(AppDriver.nextStarted());
        choices.findViewById(R.id.btSend).performClick();
        assertEquals("Please select", ShadowToast.getTextOfLatestToast());
        // The empty send starts no screen.
        assertNull(AppDriver.nextStarted());
        ViewGroup boxes = choices.findViewById(R.id.layoutCheckBox);
        // Clicks boxes 0, 2, 1 and 0. Box 0 ends unchecked, and boxes 2 and 1 stay checked in that
        // click order, which yields "c23|c22".
        for (int i : new int[]{0, 2, 1, 0}) {
            ((ViewGroup) boxes.getChildAt(i)).getChildAt(0).performClick();
        }
        choices.findViewById(R.id.btSend).performClick();
        Intent toSend = AppDriver.nextStarted();
        assertEquals("c23|c22", ((ShopQuestion.Questions) toSend.getSerializableExtra("itemChoice")).getChoicesList().get(0).getId());

        // The second send button shows from eight characters of phone number on.
        Activity send = AppDriver.launch(toSend.putExtra("shop_id", "s2"));
        EditText tel = send.findViewById(R.id.etTel);
        tel.setText("0812345");
        assertFalse(send.findViewById(R.id.btSend1).isShown());
        tel.setText("08123456");
        assertTrue(send.findViewById(R.id.btSend1).isShown());
        // A topic the shop does not have: the server's message shows and the form stays.
        send.findViewById(R.id.btSend).performClick();
        assertTrue(AppDriver.runUntil(() -> "This topic is not for this shop".equals(ShadowToast.getTextOfLatestToast())));
        // The failure neither finishes the screen nor shows the thank-you layout.
        assertFalse(send.isFinishing() || send.findViewById(R.id.layoutThankyou).isShown());

        // Free text alone: straight on to the send screen.
        shadowOf(questions).performItemClick(2);
        choices = AppDriver.launch(AppDriver.nextStarted());
        // A free-text topic makes the choice screen finish at once and start IssueboxSendActivity.
        assertTrue(choices.isFinishing());
        assertEquals(IssueboxSendActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void reportTopicsOfAReplyWithoutAShopComeBackAsAFailure() throws Exception {
        // An error reply in well-formed XML, served by this test: the screen's listener still hears
        // of it, as a failure with an empty result.
        HttpServer server = AppDriver.serve("getShopQuestion.php", query -> "<?xml version=\"1.0\"?><xml><result>0</result></xml>");
        try {
            System.setProperty("cmall.server", "http://127.0.0.1:" + server.getAddress().getPort());
            Object[] heard = new Object[2];
            // done is boxed into heard[0], so null there means no answer has come yet.
            new GetShopQuestion().start(Instant9Account.getAccount(), "s1", "b11", GlobalVar.getLocation(), (done, questions) -> {
                heard[0] = done;
                heard[1] = questions;
            });
            assertTrue(AppDriver.runUntil(() -> heard[0] != null));
            assertEquals(false, heard[0]);
            assertNotNull(heard[1]);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void ratingIsTheMeanOfTheRatesToOneDecimal() {
        Shop shop = new Shop();
        // calcRating returns null both with no rate list and with an empty one.
        assertNull(shop.calcRating());
        shop.setRateList(new ArrayList<>());
        assertNull(shop.calcRating());
        for (int value : new int[]{4, 3, 4}) {
            Rate rate = new Rate();
            rate.setValue(value);
            shop.getRateList().add(rate);
        }
        // The mean is rounded to one decimal: 4, 3 and 4 sum to 11, and 11 / 3 = 3.666…, which
        // gives 3.7.
        assertEquals(3.7f, shop.calcRating().getValue(), 0f);
        shop.getRateList().get(0).setValue(5);
        // With the first rate set to 5, the rates 5, 3 and 4 average exactly 4.
        assertEquals(4f, shop.calcRating().getValue(), 0f);
    }
}
