package com.elvalia.cmall.common.service.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Agency;
import com.elvalia.cmall.common.model.Category;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.LocationPoint;
import com.elvalia.cmall.common.model.Magazine;
import com.elvalia.cmall.common.model.Nation;
import com.elvalia.cmall.common.model.News;
import com.elvalia.cmall.common.model.Payment;
import com.elvalia.cmall.common.model.Promotion;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.common.model.UserReview;
import com.elvalia.cmall.stub.WebServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's service classes against the web service stand-in, reached through cmall.server: what
 * each job needs from its services.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private static final LocationPoint HERE = new LocationPoint(13.747301, 100.539003);
    private static WebServiceStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = WebServiceStandIn.start(0);
        System.setProperty("cmall.server", standIn.getUrl());
    }

    @AfterClass
    public static void stopStandIn() {
        System.clearProperty("cmall.server");
        standIn.stop();
    }

    @Before
    public void setUp() {
        GlobalVar.instance = null;
        GlobalVar.getInstance(RuntimeEnvironment.getApplication());
        GlobalVar.setLanguage("EN");
    }

    /** Runs the paused main looper until the listener has filled box, for at most 10 s. */
    private static <T> T await(AtomicReference<T> box) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; box.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", box.get());
        return box.get();
    }

    private static Account signUp(String email) throws InterruptedException {
        Account user = new Account();
        user.setEmail(email);
        AtomicReference<Boolean> valid = new AtomicReference<>();
        new SignUpV2Service().start(user, new SignUpV2Service.SignUpV2ServiceListner() {
            @Override
            public void onResponse(boolean isSuccess, boolean isValid, String message, String version, String resultSignUp) {
                valid.set(isValid);
            }

            @Override
            public void onFailure() {
            }
        }, "", "");
        assertTrue(await(valid));
        return Instant9Account.getAccount();
    }

    private static DisplayLang displayLang(String lang) throws InterruptedException {
        GlobalVar.setLanguage(lang);
        AtomicReference<DisplayLang> box = new AtomicReference<>();
        new GetDisplayLangService().start(null, new GetDisplayLangService.GetDisplayLangServiceListner() {
            @Override
            public void onResponse(boolean isSuccess, DisplayLang displayLang) {
            }

            @Override
            public void onResponse(boolean isSuccess, DisplayLang displayLang, String result) {
                box.set(isSuccess ? displayLang : null);
            }
        });
        return await(box);
    }

    private static List<Shop> places(boolean instantOnly, String category, int page, String key) throws InterruptedException {
        AtomicReference<List<Shop>> box = new AtomicReference<>();
        new GetBaseShopListService().start("", "", "", instantOnly, true, HERE, 1000.0, "", category, page, null, key,
                new GetBaseShopListService.GetShopListServiceListner() {
                    @Override
                    public void onResponse(ArrayList<Shop> shopList) {
                        box.set(shopList);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        return await(box);
    }

    private static Shop detail(String branchId) throws InterruptedException {
        AtomicReference<Shop> box = new AtomicReference<>();
        new GetShopDetailService().start("", branchId, HERE, false, box::set);
        return await(box);
    }

    @Test
    public void displayTextsComeInEnglishAndThai() throws Exception {
        DisplayLang en = displayLang("EN"), th = displayLang("TH");
        assertEquals("Settings", en.getSettingPage().getHeader_txt());
        assertEquals("ตั้งค่า", th.getSettingPage().getHeader_txt());
        assertEquals("km", en.getPlacePage().getContent_txt7());
        assertEquals("Continue", en.getLoginMailPage().getContext_4());
        assertEquals("You have no credit left", en.getSystemWarning().getWarning29());
        assertEquals(2, th.getAnimationPage().getAnimationEmailList().size());
    }

    @Test
    public void signUpKeepsAnEmailsAccountAndItsProfile() throws Exception {
        Account account = signUp("ann@example.com");
        String in9Id = account.getIn9Id(), fbId = account.getFbId();
        assertEquals(3, account.getCredit());
        assertEquals("ann@example.com", account.getEmail());
        assertEquals(in9Id, signUp("ann@example.com").getIn9Id());
        assertEquals(fbId, account.getFbId());
        assertNotEquals(in9Id, signUp("bob@example.com").getIn9Id());

        AtomicReference<ArrayList<Nation>> nations = new AtomicReference<>();
        new GetNationService().start((success, list) -> nations.set(success ? list : null));
        String nation = await(nations).get(0).getId();
        account = signUp("ann@example.com");
        account.setName("Ann");
        account.setPhone("0812345678");
        account.setNation(nation);
        AtomicReference<String> result = new AtomicReference<>();
        new UpdateProfileService().start(account, (success, resultCode, message) -> result.set(resultCode));
        assertEquals("1", await(result));
        account.setPhone("");
        assertEquals("0812345678", signUp("ann@example.com").getPhone());
        assertEquals(nation, account.getNation());
    }

    @Test
    public void categoriesAreTheSixIdsInTheLanguage() throws Exception {
        AtomicReference<ArrayList<Category>> box = new AtomicReference<>();
        GlobalVar.setLanguage("TH");
        new GetGroupListService().start(box::set);
        List<Category> categories = await(box);
        String[] ids = {"cat-food", "cat-cafe", "cat-beauty", "cat-fashion", "cat-travel", "cat-service"};
        assertEquals(ids.length, categories.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], categories.get(i).getId());
        }
        assertEquals("อาหาร", categories.get(0).getName());
    }

    @Test
    public void placeListPagesFiltersAndSearches() throws Exception {
        List<Shop> page1 = places(false, "", 1, null), page2 = places(false, "", 2, null);
        int banners = 0;
        double last = 0;
        for (Shop shop : page1) {
            if (shop.getAdvertValue() == 2) {
                banners++;
                assertEquals("MG", shop.getId());
            } else {
                assertTrue(shop.getDistance() >= last);
                last = shop.getDistance();
            }
        }
        assertEquals(1, banners);
        assertEquals(7, page1.size());
        assertEquals(4, page2.size());
        assertTrue(places(false, "", 3, null).isEmpty());

        List<Shop> instants = places(true, "all", 1, "");
        instants.addAll(places(true, "all", 2, ""));
        assertEquals(9, instants.size());
        for (Shop shop : instants) {
            assertTrue(shop.getAdvertValue() == 2 || shop.getInstant() != null);
        }

        List<Shop> found = places(false, "", 1, "siam");
        assertEquals(2, found.size());
        for (Shop shop : found) {
            assertTrue((shop.getName() + shop.getBranchName()).toLowerCase().contains("siam"));
        }
        List<Shop> cafes = places(false, "cat-cafe|cat-travel", 1, "chid");
        assertEquals(1, cafes.size());
        assertEquals("Morning Brew", cafes.get(0).getName());
    }

    @Test
    public void placeDetailHoldsWhatTheDetailAndTheUseNeed() throws Exception {
        Shop shop = detail("b11");
        assertEquals("Baan Somtam", shop.getName());
        assertEquals("Siam Square", shop.getBranchName());
        assertEquals("10%", shop.getInstant().getValue());
        assertEquals(0.58, shop.getDistance(), 0.01);
        assertEquals(13.7454, shop.getLocation().getLatitude(), 1e-6);
        assertEquals(3, shop.getRateList().size());
        assertEquals(12, (int) shop.getNumberRate1());
        assertEquals("1234", shop.getConfirmCode());
        assertFalse(shop.isRatingLast());
        assertFalse(shop.getRefUse().isEmpty());
        assertEquals(3, shop.getNumquestion());
        assertEquals("menus/s1.pdf", shop.getShopMenuPdf());
        assertEquals(2, shop.getBloggerList().size());
        assertEquals(3, shop.getGallery().getFiles().size());
        List<Agency.Campaign> campaigns = shop.getAgency().getCampaigns();
        assertEquals(Agency.AgencyDisplay.Before, Agency.AgencyDisplay.fromCode(campaigns.get(0).getDisplay()));
        assertEquals(Agency.AgencyDisplay.After, Agency.AgencyDisplay.fromCode(campaigns.get(1).getDisplay()));
        assertEquals(Agency.AgencyType.Redeem, Agency.AgencyType.fromCode(campaigns.get(1).getType()));

        Shop other = detail("b61");
        assertEquals(0, other.getNumquestion());
        assertNull(other.getAgency());
    }

    @Test
    public void anAddedReviewComesBackFirst() throws Exception {
        Account account = signUp("cara@example.com");
        AtomicReference<List<UserReview>> before = new AtomicReference<>(), after = new AtomicReference<>();
        new GetUserReviewService().start(account, "s3", "b31", 0, before::set);
        int count = await(before).size();
        AtomicReference<Boolean> added = new AtomicReference<>();
        new AddUserReview().start(account, "s3", "b31", "", "Lovely flat white", (success, review) -> added.set(success && review != null));
        assertTrue(await(added));
        new GetUserReviewService().start(account, "s3", "b31", 0, after::set);
        assertEquals(count + 1, await(after).size());
        assertEquals("Lovely flat white", after.get().get(0).getDetail());
        assertEquals("cara@example.com", after.get().get(0).getName());
    }

    @Test
    public void usingAnInstantTakesACreditAndShowsInTheHistory() throws Exception {
        String fbId = signUp("dan@example.com").getFbId();
        Shop shop = detail("b21");
        AtomicReference<Boolean> rated = new AtomicReference<>();
        new RateService().start(fbId, shop.getInstant().getId(), shop.getId(), shop.getBranchId(), shop.isRatingLast(),
                shop.getRefUse(), RateService.Type.INSTANT, new Integer[]{5, 4, 4, 0, 0}, (isSuccess, message) -> rated.set(isSuccess));
        assertTrue(await(rated));
        assertEquals(shop.getNumberRate1() + 1, (int) detail("b21").getNumberRate1());

        List<Object[]> uses = new ArrayList<>();
        int[] credits = {2, 1, 0, 0};
        for (int i = 0; i < 4; i++) {
            AtomicReference<Object[]> used = new AtomicReference<>();
            new UseInstantService().start(fbId, shop.getInstant().getId(), shop.getBranchId(), shop.isRatingLast(), 0, 0,
                    shop.getRefUse(), Payment.Type.CASH, (isSuccess, message, refConfirmUse, barcode) ->
                            used.set(new Object[]{isSuccess, message, refConfirmUse, barcode}));
            uses.add(await(used));
            assertEquals(credits[i], signUp("dan@example.com").getCredit());
        }
        assertEquals(true, uses.get(0)[0]);
        assertFalse(((String) uses.get(0)[2]).isEmpty());
        assertFalse(((String) uses.get(0)[3]).isEmpty());
        assertEquals(false, uses.get(3)[0]);
        assertEquals("You have no credit left", uses.get(3)[1]);

        AtomicReference<ArrayList<Promotion>> history = new AtomicReference<>(), vouchers = new AtomicReference<>();
        new GetPromotionListService().start(fbId, Promotion.Type.INSTANT_USED, history::set);
        new GetPromotionListService().start(fbId, Promotion.Type.VOUCHER_USED, vouchers::set);
        assertEquals(3, await(history).size());
        assertEquals("Noodle Corner", history.get().get(0).getShopName());
        assertNotNull(history.get().get(0).getUsedDate());
        assertTrue(await(vouchers).isEmpty());
    }

    @Test
    public void aProblemIsReportedOnAShopsQuestion() throws Exception {
        Account account = signUp("eve@example.com");
        account.setName("Eve");
        AtomicReference<ShopQuestion> box = new AtomicReference<>();
        new GetShopQuestion().start(account, "s1", "b11", HERE, (isCompleted, shopQuestion) -> box.set(isCompleted ? shopQuestion : null));
        List<ShopQuestion.Questions> questions = await(box).getQuestionsList();
        assertEquals(3, questions.size());
        assertEquals(3, questions.get(0).getChoicesList().size());

        AtomicReference<Object[]> answer = new AtomicReference<>(), empty = new AtomicReference<>();
        new AnsQuestion().start(account, "s1", "b11", "", questions.get(0), "", "0811111111",
                (success, isSuccess, message, resultCode) -> answer.set(new Object[]{isSuccess, message}));
        new AnsQuestion().start(account, "s1", "b11", "", null, "", "",
                (success, isSuccess, message, resultCode) -> empty.set(new Object[]{isSuccess, message}));
        assertEquals(true, await(answer)[0]);
        assertEquals(false, await(empty)[0]);
        assertEquals("Choose a topic or write a message", empty.get()[1]);
    }

    @Test
    public void newsAndMagazinesAreListedAndLogged() throws Exception {
        String fbId = signUp("fay@example.com").getFbId();
        AtomicReference<ArrayList<News>> page1 = new AtomicReference<>(), page2 = new AtomicReference<>(), one = new AtomicReference<>();
        new GetNewsListService().start(fbId, 1, "", "", page1::set);
        new GetNewsListService().start(fbId, 2, "", "", page2::set);
        new GetNewsListService().start(fbId, 1, "n3", "news", one::set);
        assertEquals(5, await(page1).size());
        assertEquals(1, await(page2).size());
        News news = await(one).get(0);
        assertEquals("Fashion Market", news.getTopic());
        assertNotNull(news.getEventStart());
        assertEquals(13.729, news.getEventLocation().getLatitude(), 1e-6);

        AtomicReference<Magazine> magazines = new AtomicReference<>();
        new GetMagazineService().start(fbId, HERE, (success, magazine) -> magazines.set(success ? magazine : null));
        Magazine.MagazineList magazine = await(magazines).getMagaList().get(0);
        assertEquals("magazines/m2.pdf", magazine.getMaglink1());
        AtomicReference<String> logged = new AtomicReference<>(), unknown = new AtomicReference<>();
        new UpdateLogMagazine().start(fbId, magazine.getId(), (isSuccess, resultCode) -> logged.set(resultCode));
        new UpdateLogMagazine().start(fbId, "none", (isSuccess, resultCode) -> unknown.set(resultCode));
        assertEquals("1", await(logged));
        assertEquals("0", await(unknown));
    }
}
