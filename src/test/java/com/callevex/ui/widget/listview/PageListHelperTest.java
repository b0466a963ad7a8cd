/*
 * Drives PageListHelper the way a screen does: the listener turns a refresh into a page-1 load and
 * a load-more into the helper's next page, and it records each page it asks for. answer feeds rows
 * back through setData or addData and then clears the loading flag. Load-more fires when the list
 * is scrolled to its end, so each test alternates load, answer and scrollToEnd, then checks the
 * recorded pages, the footer and the adapter count. The order matters: startLoad comes before the
 * page is read, and setLoading(false) comes only after the data is in.
 */
package com.callevex.ui.widget.listview;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.callevex.ui.R;
import com.callevex.ui.widget.SimpleListAdapterTest.TextAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paging as a screen drives it: it asks page 1 on refresh, else the helper's next page. */
@RunWith(RobolectricTestRunner.class)
public class PageListHelperTest {
    Activity activity;
    PageListView view;
    PageListHelper<String> helper;
    /**
     * Pages in the order the listener asked for them; each test compares this list with the
     * sequence it expects.
     */
    final List<Integer> asked = new ArrayList<>();

    @Before
    public void setUp() {
        // A finger scrolls in touch mode; out of it the list keeps row 0 selected and jumps back.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PageListView(activity, null);
        // A fixed 300-pixel height bounds the list, so ten rows give it an end to scroll to.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        helper = new PageListHelper<>(view, new TextAdapter(activity, null));
        helper.setPageLoadListener(new PageLoadListener() {
            @Override
            public void onRefresh() {
                load(true);
            }

            @Override
            public void onLoadMore() {
                load(false);
            }
        });
    }

    /**
     * startLoad runs first, so getCurrentPage already reports the page being loaded. The assert
     * holds it to 1 on refresh, or to what getNextPage returns at that point for load-more.
     */
    void load(boolean refresh) {
        helper.startLoad(refresh);
        int page = refresh ? 1 : helper.getNextPage();
        assertEquals(page, helper.getCurrentPage());
        asked.add(page);
    }

    /**
     * Builds n labels, from "row 0" to "row n-1".
     */
    static List<String> rows(int n) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    /**
     * Runs work posted to the main looper, such as adapter notifications and scroll callbacks,
     * before the next check.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves up 100 pixels first so that the downward scrolls always change position, even when the
     * list already sits at its end. It then scrolls one list height at a time, at most 20 times,
     * until the list cannot scroll further down.
     */
    void scrollToEnd() {
        ListView list = helper.getListView();
        list.scrollListBy(-100);
        for (int i = 0; i < 20 && list.canScrollList(1); i++) {
            list.scrollListBy(list.getHeight());
            idle();
        }
    }

    /**
     * A refresh answer replaces the rows and a load-more answer appends them; clearing the loading
     * flag afterwards lets the next end-of-list scroll ask again.
     */
    void answer(List<String> rows, boolean refresh) {
        if (refresh) {
            helper.setData(rows);
        } else {
            helper.addData(rows);
        }
        helper.setLoading(false);
        idle();
    }

    @Test
    public void refreshThenScrollAsksPages1And2() {
        load(true);
        assertTrue(view.isRefreshing());
        answer(rows(10), true);
        assertFalse(view.isRefreshing());
        scrollToEnd();
        // Reaching the end of the first 10 rows asked for page 2, and the footer shows progress
        // while that page is outstanding.
        assertEquals(Arrays.asList(1, 2), asked);
        assertEquals(View.VISIBLE, view.footerProgress.getVisibility());

        answer(rows(10), false);
        assertEquals(20, helper.getAdapter().getCount());
        // 10 + 10 rows make 20, and the footer progress hides once loading is cleared.
        assertEquals(View.GONE, view.footerProgress.getVisibility());
        scrollToEnd();
        assertEquals(Arrays.asList(1, 2, 3), asked);
    }

    @Test
    public void shortPageStopsLoadingMore() {
        load(true);
        answer(rows(10), true);
        scrollToEnd();
        // A page of 4 rows, fewer than the 10 before it, ends paging: the next scroll asks for
        // nothing, so asked stays [1, 2].
        answer(rows(4), false);
        scrollToEnd();
        assertEquals(Arrays.asList(1, 2), asked);
    }

    @Test
    public void failedPageIsAskedAgainOnRetry() {
        load(true);
        answer(rows(10), true);
        scrollToEnd();
        // Simulates page 2 failing; while the footer shows the error, a scroll to the end must not
        // ask again by itself.
        helper.setLoading(false);
        helper.showLoadMoreError();
        scrollToEnd();
        assertEquals(Arrays.asList(1, 2), asked);
        assertEquals(activity.getString(R.string.list_footer_retry), view.footerText.getText().toString());

        // Tapping the footer asks for page 2 again, not page 3, because page 2 never arrived; its
        // answer brings the count to 20.
        view.footer.performClick();
        assertEquals(Arrays.asList(1, 2, 2), asked);
        answer(rows(10), false);
        assertEquals(20, helper.getAdapter().getCount());
    }

    @Test
    public void setDataFillsTheAdaptersOwnList() {
        // The adapter is built around own, and setData must fill that same list rather than swap
        // in another one.
        List<String> own = new ArrayList<>(rows(3));
        helper = new PageListHelper<>(new PageListView(activity, null), new TextAdapter(activity, own));
        // Passing the adapter's own list to setData still leaves its 3 items; the test expects no
        // loss when the list is copied into itself.
        helper.setData(own);
        assertEquals(3, own.size());

        helper.setData(rows(2));
        assertTrue(helper.getAdapter().getItems() == own);
        assertEquals(rows(2), own);
        // A null list empties the adapter and does not throw.
        helper.setData(null);
        assertEquals(0, helper.getAdapter().getCount());
    }
}
