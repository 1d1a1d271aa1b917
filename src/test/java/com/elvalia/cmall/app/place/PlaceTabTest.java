/*
 * Signs in a fresh user per test and checks the Place tab, whose two lists are PlaceListFragments
 * inside a ViewPager. Helpers reach each tab through the pager adapter and render a list as branch
 * ids, with mag for the magazine banner. settle waits until a tab stops loading and its rows match
 * a regex, then idles and checks again so a following page can't slip past. Tests cover row
 * binding and taps, paging, the search bar, the category screen and its stored ids, and failed
 * pages. Failures are produced by pointing the cmall.server property at a refused port and
 * restoring it in finally.
 */
package com.elvalia.cmall.app.place;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalia.cmall.AppDriver;
import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.category.CategoryViewModel;
import com.elvalia.cmall.app.magazine.MagazineActivity;
import com.elvalia.cmall.app.redeem.PlaceDetailActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Category;
import com.elvalia.cmall.common.model.Gallery;
import com.elvalia.cmall.common.model.PlacePage;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.util.GetLanguage;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The Place tab (jobs 6 to 8) as a new user takes it after logging in on the real login screen:
 * the two lists with paging and row taps, the search bar, the category filter, and the rules
 * under them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaceTabTest {
    /** Page 1 of each tab from where AppDriver stands: branch ids, the magazine banner as mag. */
    private static final String INSTANT_1 = "b41 b21 mag b11 b31 b71 b61", ALL_1 = "b41 b21 mag b51 b11 b31 b71";
    /**
     * Counts logins so each one uses a new address. It is static so that successive logins in one
     * run differ.
     */
    private static int users;
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // device returns the Application, kept for building a CategoryViewModel directly.
        app = AppDriver.device();
    }

    private void logIn() throws Exception {
        main = AppDriver.signIn("place" + ++users + "@example.com");
        // After login, tab 0 is the one showing, so the first page of Instant is awaited.
        settle(0, INSTANT_1);
    }

    private PlaceListFragment tab(int i) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // instantiateItem is asked for position i to get the fragment the adapter holds there.
        return (PlaceListFragment) pager.getAdapter().instantiateItem(pager, i);
    }

    private RecyclerView list(int i) {
        return tab(i).getView().findViewById(R.id.recycler_place);
    }

    /** The rows that tab i's list shows. */
    private String rows(int i) {
        PlaceAdapter adapter = (PlaceAdapter) list(i).getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int k = 0; k < adapter.getItemCount(); k++) {
            Shop shop = adapter.getItem(k);
            // An advert value of 2 marks the magazine banner row. Other rows show their branch id,
            // which is null when unset.
            rows.append(k > 0 ? " " : "").append(shop.getAdvertValue() == 2 ? "mag" : shop.getBranchId());
        }
        return rows.toString();
    }

    /**
     * Waits until tab i has answered with rows matching the pattern, then lets any page that
     * follows come and checks them again.
     */
    private void settle(int i, String rows) {
        // The rows argument is a regex, so a pattern can make a trailing page optional with a
        // group and ?.
        AppDriver.runUntil(() -> !tab(i).isLoading && rows(i).matches(rows));
        // Idling 500 ms lets any following page arrive. The second check then prints the actual
        // rows if they no longer match.
        AppDriver.idle(500);
        assertTrue(rows(i), rows(i).matches(rows));
        assertFalse(tab(i).isLoading);
    }

    private static String text(TextView... views) {
        StringBuilder text = new StringBuilder();
        for (TextView view : views) {
            text.append(text.length() > 0 ? "|" : "").append(view.getText());
        }
        return text.toString();
    }

    private static ArrayList<Category> categories(String... ids) {
        ArrayList<Category> list = new ArrayList<>();
        for (String id : ids) {
            Category category = new Category();
            category.setId(id);
            list.add(category);
        }
        return list;
    }

    /** 1 for each highlighted cell of the category grid, 0 for the others. */
    private static String lit(RecyclerView grid) {
        // Idles first so the cells are rebound after a click before their backgrounds are read.
        AppDriver.idle(100);
        StringBuilder lit = new StringBuilder();
        for (int k = 0; k < grid.getAdapter().getItemCount(); k++) {
            View icon = grid.findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.layout_icon);
            // A cell counts as lit when its icon background was inflated from the active circle
            // shape.
            lit.append(shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.shape_circle_category_active ? 1 : 0);
        }
        return lit.toString();
    }

    @Test
    public void placeListShowsItsRowsPagesOnAndOpensARow() throws Exception {
        logIn();
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        assertEquals("Instant|All", text((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_menu),
                (TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_menu)));
        settle(1, ALL_1);
        PlaceAdapter.ItemHolder row = (PlaceAdapter.ItemHolder) list(0).findViewHolderForAdapterPosition(0);
        PlacePage words = GetLanguage.getLang().getPlacePage();
        // Row 0 is b41: distance 0, instant value 20%, rating 4.7 and 8 people. The labels come
        // from the place-page words of the current language.
        assertEquals("Lotus Spa|Ratchadamri|0|" + words.getContent_txt7() + "|20%|4.7|" + words.getContent_txt5() + "|8",
                text(row.binding.tvShopName, row.binding.tvBranchName, row.binding.tvDistance, row.binding.tvLbDistance,
                        row.binding.tvInstantValue, row.binding.tvPoint, row.binding.tvLbForm, row.binding.tvPeople));
        assertEquals(4.7f, row.binding.ratingbarProduct.getRating(), 0.05f);

        row.itemView.performClick();
        Intent detail = AppDriver.nextStarted();
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b41", detail.getStringExtra("shop_id"));

        // Scrolling far past the end requests page 2, which appends b12 and b32.
        list(0).scrollBy(0, 10000);
        settle(0, INSTANT_1 + " b12 b32");
        // The banner at position 2 is scrolled into view so that its view holder exists.
        list(0).scrollToPosition(2);
        AppDriver.idle(100);
        View banner = list(0).findViewHolderForAdapterPosition(2).itemView;
        // Its picture can't be fetched: the row keeps its layout placeholder, or it shows nothing to tap.
        assertEquals(R.drawable.ic_placeholder_magazine,
                shadowOf(((ImageView) banner.findViewById(R.id.image_magazine)).getDrawable()).getCreatedFromResId());
        banner.performClick();
        assertEquals(MagazineActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRowReusedForAShopWithoutDistanceOrRatingShowsNone() throws Exception {
        logIn();
        Shop bare = new Shop();
        bare.setName("Bare");
        bare.setGallery(new Gallery());
        // One shop with no branch, distance or rating replaces the items, so the reused row must
        // clear every field. Its branch id reads as null.
        tab(0).placeViewModel.items.clear();
        tab(0).placeViewModel.items.add(bare);
        // So short a list asks for page 2 as well.
        settle(0, "null( b12 b32)?");
        PlaceAdapter.ItemHolder row = (PlaceAdapter.ItemHolder) list(0).findViewHolderForAdapterPosition(0);
        assertEquals("Bare||||", text(row.binding.tvShopName, row.binding.tvDistance, row.binding.tvLbDistance,
                row.binding.tvPeople, row.binding.tvPoint));
        assertEquals(0f, row.binding.ratingbarProduct.getRating(), 0f);
    }

    @Test
    public void searchReloadsTheVisibleTabWithTheMatchingShops() throws Exception {
        logIn();
        View bar = main.findViewById(R.id.rl_search);
        EditText key = main.findViewById(R.id.et_search);
        // fr_left opens the search bar.
        main.findViewById(R.id.fr_left).performClick();
        assertTrue(bar.isShown());
        // The key is trimmed before searching. The search reloads only the visible tab, so tab 0
        // shows b31 b32 while tab 1 keeps its first page.
        key.setText(" Brew ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(bar.isShown());
        settle(0, "b31 b32");
        settle(1, ALL_1);

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        main.findViewById(R.id.fr_left).performClick();
        key.setText("siam");
        // The search icon submits like the keyboard action and hides the bar.
        main.findViewById(R.id.iv_search).performClick();
        assertFalse(bar.isShown());
        settle(1, "b51 b11");
        main.findViewById(R.id.fr_left).performClick();
        // An empty key restores tab 1's full list, while tab 0 keeps its earlier result.
        key.setText("");
        main.findViewById(R.id.iv_search).performClick();
        // The layout after the clear may come after the answer, and page 2 with it.
        settle(1, ALL_1 + "( b61 b52 b12 b32)?");
        assertEquals("b31 b32", rows(0));
    }

    @Test
    public void categoryFilterTogglesItsCellsAndReloadsTheList() throws Exception {
        logIn();
        main.findViewById(R.id.fr_right).performClick();
        Activity category = AppDriver.follow();
        RecyclerView grid = category.findViewById(R.id.recycler_category);
        // Six cells in three columns, each with a name and a logo, all lit at first.
        assertTrue(AppDriver.runUntil(() -> grid.getChildCount() == 6));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] names = new String[6];
        for (int k = 0; k < 6; k++) {
            View cell = grid.findViewHolderForAdapterPosition(k).itemView;
            names[k] = ((TextView) cell.findViewById(R.id.tv_category_name)).getText().toString();
            assertNotNull(((ImageView) cell.findViewById(R.id.image_logo_category)).getDrawable());
        }
        assertEquals("อาหาร คาเฟ่ ความงาม แฟชั่น ท่องเที่ยว บริการ", String.join(" ", names));
        assertEquals("111111", lit(grid));

        // Tapping a lit cell unlights it and the header offers SELECT ALL. Pressing the header
        // lights every cell and flips to UNSELECT ALL, and pressing it again clears every cell.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("011111", lit(grid));
        TextView all = category.findViewById(R.id.tv_right);
        assertEquals("SELECT ALL", all.getText().toString());
        category.findViewById(R.id.fr_right).performClick();
        assertEquals("UNSELECT ALL", all.getText().toString());
        assertEquals("111111", lit(grid));
        category.findViewById(R.id.fr_right).performClick();
        assertEquals("SELECT ALL", all.getText().toString());
        assertEquals("000000", lit(grid));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("010000", lit(grid));

        // fr_left finishes with a result that is not delivered to main automatically. The test
        // hands main the result code, and tab 0 reloads with the second category's shops and the
        // banner.
        category.findViewById(R.id.fr_left).performClick();
        assertTrue(category.isFinishing());
        shadowOf(main).receiveResult(category.getIntent(), shadowOf(category).getResultCode(), null);
        settle(0, "b31 b32 mag");
    }

    @Test
    public void categoryIdsFoldTheirSeparatorsAndLineUpWithTheGrid() {
        // With nothing stored, the id list is just "all", and a fresh model enables no cell.
        assertEquals(Arrays.asList("all"), GlobalVar.getCategoryIdList());
        CategoryViewModel model = new CategoryViewModel(app);
        model.setItem(categories("a", "b", "c"));
        assertArrayEquals(new boolean[3], model.initialCategoryEnables());

        // Spaces and empty segments fold away, leaving c and a. The flags line up with the grid
        // order a, b, c, so a and c are on.
        GlobalVar.instance.getSharedPreferences().edit().putString("category_list", " c | | |a||").commit();
        assertEquals(Arrays.asList("c", "a"), GlobalVar.getCategoryIdList());
        assertArrayEquals(new boolean[]{true, false, true}, model.initialCategoryEnables());

        // Only enabled, non-empty ids are kept, joined with "|": the empty id is dropped.
        GlobalVar.setCategory(categories("a", "", "b"), new boolean[]{true, true, true});
        assertEquals("a|b", GlobalVar.getCategoryList());
        // One category with two flags leaves the stored "a|b" unchanged.
        GlobalVar.setCategory(categories("a"), new boolean[]{false, false});
        assertEquals("a|b", GlobalVar.getCategoryList());
        // With every flag off the stored list is empty, and it reads back as a single empty id.
        GlobalVar.setCategory(categories("a", "b"), new boolean[]{false, false});
        assertEquals(Arrays.asList(""), GlobalVar.getCategoryIdList());
    }

    @Test
    public void pagingWaitsForTheLastAnswerAndAFailureEmptiesTheList() throws Exception {
        logIn();
        PlaceListFragment tab = tab(0);
        list(0).scrollBy(0, 10000);
        // While page 2 is in flight, the tab is loading and shows its progress dialog. The dialog
        // is hidden once the rows settle.
        assertTrue(tab.isLoading);
        assertTrue(tab.progressDialog.isShowing());
        settle(0, INSTANT_1 + " b12 b32");
        assertFalse(tab.progressDialog.isShowing());

        String server = System.getProperty("cmall.server");
        // Port 1 on loopback refuses the connection, so the next page fails. The old value is
        // restored in finally so later steps and tests reach the server.
        System.setProperty("cmall.server", "http://127.0.0.1:1");
        try {
            list(0).scrollBy(0, 10000);
            assertTrue(tab.isLoading);
            // The failed page leaves the list empty and the tab no longer loading.
            settle(0, "");
            assertEquals(0, list(0).getAdapter().getItemCount());
            assertFalse(tab.progressDialog.isShowing());
        } finally {
            System.setProperty("cmall.server", server);
        }
    }

    @Test
    public void aFailedPageEmptiesTheListAndPagingStartsOverFromPageOne() throws Exception {
        logIn();
        String server = System.getProperty("cmall.server");
        System.setProperty("cmall.server", "http://127.0.0.1:1");
        try {
            // Page 2 is sent to the refused port. The loop polls the log on the test thread for up
            // to 10 s until that request has gone out, then the server property is restored.
            list(0).scrollBy(0, 10000);
            // Page 2 has been sent to the wrong server; the main looper waits meanwhile.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && ShadowLog.getLogs().stream()
                    .noneMatch(log -> log.msg.matches("Request :.*/getShopListPlace\\.php\\?.*&page=2&.*")); ) {
                Thread.sleep(10);
            }
        } finally {
            System.setProperty("cmall.server", server);
        }
        // The emptied list asks for its next page at once, which is page 1 again.
        settle(0, INSTANT_1 + "( b12 b32)?");
    }
}
