/*
 * Seeds favourites and browse history for StubServer users through the app's own ApiService,
 * blocking on each request. It then opens FavoriteCourseListActivity or MyBrowseHistoryActivity
 * and waits for the list rows to appear. Depending on the user and the course, tapping a row or a
 * card's button opens CourseDetailActivity, opens WantBuyActivity, or shows the please-pay toast;
 * the tests pin which outcome each seed user and course give. The paging tests store twelve
 * courses and expect ten rows first, then all twelve after row 9 is selected.
 */
package com.j365.finance.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.R;
import com.j365.finance.course.CourseDetailActivity;
import com.j365.finance.home.WantBuyActivity;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.FavoriteCourse;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiService;
import com.j365.module.network.HttpClient;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Favourites and browse history: the user's courses, paged, under the pay rule. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteHistoryJobsTest {
    StubServer server;

    @Before
    public void setUp() {
        server = Given.server();
    }

    /** Stores the courses as the user's favourites (C001 C002 makes C002 the newest). */
    private void favourite(String userid, String... courses) {
        ApiService api = HttpClient.getInstance().getApiService();
        for (String id : courses) {
            Params.AddFavorite p = new Params.AddFavorite();
            p.userid = userid;
            p.token = server.token(userid);
            p.courseid = id;
            // toBlocking().first() waits for each reply, so the favourites are stored in call
            // order before any screen asks for them.
            api.addFavorite(p.getReqData()).toBlocking().first();
        }
    }

    /** Records the courses as opened by the user, in this order, as the course detail does. */
    private void browse(String userid, String... courses) {
        ApiService api = HttpClient.getInstance().getApiService();
        for (String id : courses) {
            Params.SaveCourseScan p = new Params.SaveCourseScan();
            p.userid = userid;
            p.token = server.token(userid);
            p.courseid = id;
            // Blocks on each save, so the recorded order of opening is exactly the argument order.
            api.saveCourseScan(p.getReqData()).toBlocking().first();
        }
    }

    private static void waitRows(final ListView list, final int rows) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // Counts data rows only: the adapter count includes footer views such as the
                // load-more footer. It also stays false while no adapter is set.
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows;
            }
        });
    }

    /** Taps a row; returns the course id of the screen it opened, or null. */
    private static String tap(Activity a, ListView list, int position) {
        // Clicks the row at this position, counting footers the same way the ListView does. Any
        // started screen must be the course detail; null means the tap opened nothing.
        shadowOf(list).performItemClick(position);
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("COURSE_ID");
    }

    @Test
    public void favouritesOpenTheDetailWithTheirStoreIdUnderThePayRule() {
        Given.loggedIn(server, "u1001");
        favourite("u1001", "C001", "C002");
        FavoriteCourseListActivity a = Robolectric.buildActivity(FavoriteCourseListActivity.class).setup().get();
        ListView list = a.pageLoader.getListView();
        waitRows(list, 2);
        // Row 0 is C002, the newest favourite; for this user it is refused with the please-pay
        // toast.
        assertNull(tap(a, list, 0));
        assertEquals(a.getString(R.string.please_pay_first), ShadowToast.getTextOfLatestToast());
        shadowOf(list).performItemClick(1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("C001", detail.getStringExtra("COURSE_ID"));
        assertNotNull(detail.getStringExtra("STORE_ID"));
    }

    @Test
    public void favouriteCardButtonsFollowThePayRule() {
        Given.loggedIn(server, "u1001");
        favourite("u1001", "C001", "C002");
        FavoriteCourseListActivity a = Robolectric.buildActivity(FavoriteCourseListActivity.class).setup().get();
        ListView list = a.pageLoader.getListView();
        waitRows(list, 2);
        // getView renders each row directly, to reach its ischarge button: row 0 holds C002 and
        // row 1 holds C001.
        TextView vip = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.ischarge);
        TextView tryIt = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.ischarge);
        assertEquals(a.getString(R.string.try_), tryIt.getText().toString());
        // The button on the refused course opens WantBuyActivity, while the try button opens
        // C001's detail.
        vip.performClick();
        assertEquals(WantBuyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tryIt.performClick();
        assertEquals("C001", shadowOf(a).getNextStartedActivity().getStringExtra("COURSE_ID"));

        // For the other seed user, C002 opens directly, both from its row and from its card
        // button.
        Given.loggedIn(server, "u1002");
        favourite("u1002", "C002");
        a = Robolectric.buildActivity(FavoriteCourseListActivity.class).setup().get();
        list = a.pageLoader.getListView();
        waitRows(list, 1);
        assertEquals("C002", tap(a, list, 0));
        list.getAdapter().getView(0, null, list).findViewById(R.id.ischarge).performClick();
        assertEquals("C002", shadowOf(a).getNextStartedActivity().getStringExtra("COURSE_ID"));
    }

    @Test
    public void favouritesLoadTheNextPageAtTheEndAndRetryWhenEmpty() {
        Given.loggedIn(server, "u1001");
        FavoriteCourseListActivity a = Robolectric.buildActivity(FavoriteCourseListActivity.class).setup().get();
        // This user starts with no favourites, so the test waits for the empty view inside
        // mContent.
        final View content = a.mContent;
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return content.findViewById(R.id.empty_view) != null;
            }
        });
        // Twelve favourites are added after the screen showed empty; clicking the empty view has
        // to load them.
        favourite("u1001", "C001", "C002", "C003", "C004", "C005", "C006", "C007", "C008", "C009", "C010", "C011", "C012");
        content.findViewById(R.id.empty_view).performClick();
        ListView list = a.pageLoader.getListView();
        waitRows(list, 10);
        // Selecting row 9, the last of the first ten, brings the list to its end, which loads the
        // next page for 12 rows in all.
        list.setSelection(9);
        waitRows(list, 12);
        // Newest first, so C001, the first one stored, ends up at row 11.
        assertEquals("C001", ((FavoriteCourse.Data) list.getAdapter().getItem(11)).courseid);
    }

    @Test
    public void historyShowsTheOpenedCoursesNewestFirstUnderThePayRule() {
        Given.loggedIn(server, "u1001");
        // Opened in the order C002, C001, C003, the history shows C003, C001, C002. Row 0 (C003)
        // is refused for this user, and row 1 opens C001.
        browse("u1001", "C002", "C001", "C003");
        MyBrowseHistoryActivity a = Robolectric.buildActivity(MyBrowseHistoryActivity.class).setup().get();
        ListView list = a.pager.getListView();
        waitRows(list, 3);
        assertEquals(a.getString(R.string.history_browse), ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertNull(tap(a, list, 0));
        assertEquals(a.getString(R.string.please_pay_first), ShadowToast.getTextOfLatestToast());
        assertEquals("C001", tap(a, list, 1));

        Given.loggedIn(server, "u1002");
        // For the other seed user, C003 opens directly.
        browse("u1002", "C003");
        a = Robolectric.buildActivity(MyBrowseHistoryActivity.class).setup().get();
        list = a.pager.getListView();
        waitRows(list, 1);
        assertEquals("C003", tap(a, list, 0));
    }

    @Test
    public void historyLoadsTheNextPageAtTheEnd() {
        Given.loggedIn(server, "u1001");
        // Opened from C012 down to C001, so newest first puts C001 at row 0 and C012 at row 11, on
        // the second page.
        browse("u1001", "C012", "C011", "C010", "C009", "C008", "C007", "C006", "C005", "C004", "C003", "C002", "C001");
        MyBrowseHistoryActivity a = Robolectric.buildActivity(MyBrowseHistoryActivity.class).setup().get();
        ListView list = a.pager.getListView();
        waitRows(list, 10);
        list.setSelection(9);
        waitRows(list, 12);
        assertEquals("C012", ((CourseList.Data) list.getAdapter().getItem(11)).courseid);
    }
}
