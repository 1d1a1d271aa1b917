/*
 * Signs in and checks the News tab and NewsDetailActivity in Thai. The list loads five items, and
 * a row opens its detail with its texts, two pager images and a geo link for the map. A detail
 * survives recreation while ObjectCacher still holds its item and finishes once that cache is
 * reset. A detail started with only an id and type fetches the item itself and hides the map when
 * it has no place.
 */
package com.elvalia.cmall.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvalia.cmall.AppDriver;
import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.util.ObjectCacher;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 14: the News tab's list and NewsDetailActivity, against the stand-in (texts in Thai). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The main activity after login, used by openNewsList and each test.
     */
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        AppDriver.device();
        main = AppDriver.signIn("news@example.com");
    }

    /** Opens the News tab and waits for the first rows of its list. */
    private RecyclerView openNewsList() throws Exception {
        main.findViewById(R.id.news).performClick();
        // A one-element array lets the lambda hand back the list it found, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // Waits for both the fragment swap and its first bound rows. list[0] is assigned only
        // after the instanceof check passes.
        assertTrue(AppDriver.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NewsFragment
                && (list[0] = main.findViewById(R.id.content).findViewById(R.id.recycler_place)).getChildCount() > 0));
        return list[0];
    }

    @Test
    public void newsTabListsNewsAndATapOpensItsDetail() throws Exception {
        RecyclerView list = openNewsList();
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(main).containsAll(Arrays.asList("เทศกาลอาหารริมทาง", "สัปดาห์กาแฟ")));

        list.getChildAt(0).performClick();
        Activity detail = AppDriver.follow();
        assertEquals(Arrays.asList("VIEW", "PLAY", "เทศกาลอาหารริมทาง", "14/06/2025",
                "ร้านดังกว่า 50 ร้านมารวมกันที่ลานสยามสแควร์ ตลอดสุดสัปดาห์"), AppDriver.texts(detail));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.image_pager)).getAdapter().getCount());
        detail.findViewById(R.id.map_fragment).performClick();
        // The map opens as a geo URI carrying the place's coordinates both as the location and as
        // the query.
        assertEquals("geo:13.7454,100.534?q=13.7454,100.534", AppDriver.nextStarted().getDataString());
    }

    @Test
    public void aDetailCreatedAgainKeepsItsNewsOrClosesOnceThatIsGone() throws Exception {
        openNewsList().getChildAt(0).performClick();
        // Built through a controller so that recreate can be called, from the intent the row tap
        // started.
        ActivityController<NewsDetailActivity> detail = Robolectric.buildActivity(NewsDetailActivity.class, AppDriver.nextStarted()).setup();
        detail.recreate();
        assertTrue(AppDriver.texts(detail.get()).contains("เทศกาลอาหารริมทาง"));
        // The process was killed: what it kept in memory is gone.
        ObjectCacher.reset();
        // With the cache empty, the recreated detail has no news to show and finishes itself.
        detail.recreate();
        assertTrue(detail.get().isFinishing());
    }

    @Test
    public void detailStartedWithIdsFetchesThatNewsAndHidesAMissingPlace() throws Exception {
        // Given n4 and a type instead of a cached object, the detail fetches the item. The wait
        // ends once the title view exists.
        Activity detail = AppDriver.launch(new Intent(main, NewsDetailActivity.class).putExtra("ids", "n4").putExtra("typeof", "news"));
        assertTrue(AppDriver.runUntil(() -> detail.findViewById(R.id.news_title) != null));
        assertEquals(Arrays.asList("VIEW", "มหกรรมสปา", "20/05/2025", "สปาทั่วกรุงเทพฯ ลดราคาสูงสุด 30%"), AppDriver.texts(detail));
        // n4 has no place, so the whole map section is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.map_layout).getVisibility());
    }
}
