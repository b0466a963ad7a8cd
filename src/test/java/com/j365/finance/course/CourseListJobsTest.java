/*
 * Exercises the course listing screens under Robolectric against a stub server: the best-courses
 * list per grade, the piazza of category tabs, search with saved suggestions, and the share relay
 * list. setUp gets a server and logs in u1001, whose unpaid state gets charged courses refused,
 * while u1002 can open them. Each test builds an activity through open, waits for rows with
 * waitForRows, then taps rows or their charge cards. next reads the started activity as a short
 * class name and course id.
 */
package com.j365.finance.course;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.callevex.ui.widget.listview.PageListView;

import com.astuetz.PagerSlidingTabStrip;
import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.R;
import com.j365.finance.home.WantBuyActivity;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course lists by grade, the piazza, search and the share relay, with their pay checks. */
@RunWith(RobolectricTestRunner.class)
public class CourseListJobsTest {
    /**
     * Reassigned when a test restarts the server.
     */
    StubServer server;
    FApplication app;

    @Before
    public void setUp() {
        server = Given.server();
        app = (FApplication) RuntimeEnvironment.getApplication();
        Given.loggedIn(server, "u1001");
    }

    /**
     * Points the given intent at the type and takes the activity through create, start and resume.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    private static Intent grade(String id, String name, String title) {
        return new Intent().putExtra("GRADE_ID", id).putExtra("GRADE_NAME", name).putExtra("TITLE", title);
    }

    /**
     * The adapter counts one row more than the courses, so rows + 1 is awaited. At least two rows
     * must also be laid out, or one when only one exists, so that row() can find them.
     */
    private static ListView waitForRows(PageListView list, final int rows) {
        final ListView lv = list.getListView();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == rows + 1 && lv.getChildCount() >= Math.min(rows, 2);
            }
        });
        return lv;
    }

    /**
     * Positions are adapter positions; subtracting the first visible position gives the child
     * index, which exists only for rows on screen.
     */
    private static View row(ListView lv, int position) {
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    private static String title(ListView lv, int position) {
        return ((TextView) row(lv, position).findViewById(R.id.title)).getText().toString();
    }

    private static TextView card(ListView lv, int position) {
        return (TextView) row(lv, position).findViewById(R.id.ischarge);
    }

    private static void tap(ListView lv, int position) {
        lv.performItemClick(row(lv, position), position, 0);
    }

    /**
     * Gives for example ".course.CourseDetailActivity C005", or just the short class name when
     * there is no COURSE_ID, and null when nothing was started.
     */
    private static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName()
                + (intent.hasExtra("COURSE_ID") ? " " + intent.getStringExtra("COURSE_ID") : "");
    }

    /**
     * A refusal is the pay-first toast with no activity started.
     */
    private static void assertRefused(Activity from) {
        assertEquals(from.getString(R.string.please_pay_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    private static void waitForState(final ViewGroup content, final int id) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return content.findViewById(id) != null;
            }
        });
    }

    @Test
    public void bestCoursesListTheGradeAndGuardChargedOnes() {
        // Grade id yCvgEVb4 with no name or title, so the title shows the best-course string.
        CourseBestActivity best = open(CourseBestActivity.class, grade("yCvgEVb4", null, null));
        assertEquals(best.getString(R.string.best_course), best.mTitle.getText().toString());
        ListView lv = waitForRows(best.mCourseList, 3);
        assertEquals("Value Investing", title(lv, 0));
        assertEquals("Index Funds", title(lv, 1));

        // For u1001 the charged first row is refused and the free second row opens C005.
        tap(lv, 0);
        assertRefused(best);
        tap(lv, 1);
        assertEquals(".course.CourseDetailActivity C005", next(best));

        // On a free row the card reads try and opens the course; on a charged row it reads VIP and
        // opens the purchase screen instead.
        assertEquals(best.getString(R.string.try_), card(lv, 1).getText().toString());
        card(lv, 1).performClick();
        assertEquals(".course.CourseDetailActivity C005", next(best));
        assertEquals(best.getString(R.string.vip_course), card(lv, 0).getText().toString());
        card(lv, 0).performClick();
        assertEquals(WantBuyActivity.class.getName(), shadowOf(best).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidUserOpensChargedCoursesFromRowAndCard() {
        Given.loggedIn(server, "u1002");
        // With no grade id, the grade name FQA selects the courses and the TITLE extra becomes the
        // title.
        CourseBestActivity best = open(CourseBestActivity.class, grade(null, "FQA", "recommended"));
        assertEquals("recommended", best.mTitle.getText().toString());
        ListView lv = waitForRows(best.mCourseList, 2);
        assertEquals("Asset Allocation", title(lv, 0));
        tap(lv, 0);
        assertEquals(".course.CourseDetailActivity C007", next(best));
        assertEquals(best.getString(R.string.vip_course), card(lv, 0).getText().toString());
        card(lv, 0).performClick();
        assertEquals(".course.CourseDetailActivity C007", next(best));
    }

    @Test
    public void anEmptyGradeShowsTheEmptyViewAndAFailedLoadRetries() {
        // An unknown grade returns no courses.
        CourseBestActivity none = open(CourseBestActivity.class, grade("no-such-grade", null, null));
        waitForState(none.mCourseListContent, R.id.empty_view);

        // With the server stopped, the list shows its error view. After a restart and a new token,
        // tapping that view reloads the list and removes it.
        server.stop();
        CourseBestActivity best = open(CourseBestActivity.class, grade("yCvgEVb4", null, null));
        waitForState(best.mCourseListContent, R.id.error_view);
        server = Given.server();
        app.getUserData().token = server.token("u1001"); // the restarted server issued a new session
        best.mCourseListContent.findViewById(R.id.error_view).performClick();
        waitForRows(best.mCourseList, 3);
        assertNull(best.mCourseListContent.findViewById(R.id.error_view));
    }

    @Test
    public void piazzaHasATabPerOpenCategoryEachListingItsCourses() {
        CoursePiazzaActivity piazza = open(CoursePiazzaActivity.class, new Intent());
        final PagerSlidingTabStrip strip = piazza.mPagerSlidingTabStrip;
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // The strip's first child holds one view per tab, so three children mean the
                // categories have arrived.
                return strip.getChildCount() > 0 && ((ViewGroup) strip.getChildAt(0)).getChildCount() == 3;
            }
        });
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals("Stocks", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Insurance", ((TextView) tabs.getChildAt(2)).getText().toString());

        ListView stocks = waitForRows(page(piazza, "Stocks").mPageListView, 4);
        assertEquals("Reading K-Line Charts", title(stocks, 1));
        tap(stocks, 1);
        assertRefused(piazza);
        tap(stocks, 0);
        assertEquals(".course.CourseDetailActivity C001", next(piazza));

        // Tapping the second tab moves the pager to page 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, piazza.mCoursePager.getCurrentItem());
        ListView funds = waitForRows(page(piazza, "Funds").mPageListView, 4);
        assertEquals("Fund Picking 101", title(funds, 0));

        piazza.mSearch.performClick();
        assertEquals(".course.CourseSearchActivity", next(piazza));
    }

    /**
     * Polls for the pager page whose CATEGORY_NAME argument matches and whose view exists; a page
     * without a view is not built yet. Entries can be null, so they are skipped.
     */
    private static CoursePagerFragment page(final CoursePiazzaActivity piazza, final String category) {
        final CoursePagerFragment[] found = new CoursePagerFragment[1];
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : piazza.getSupportFragmentManager().getFragments()) {
                    if (f != null && category.equals(f.getArguments().getString("CATEGORY_NAME"))
                            && f.getView() != null) {
                        found[0] = (CoursePagerFragment) f;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    @Test
    public void searchPagesResultsAndSavesTheKeywordAsSuggestion() {
        CourseSearchActivity search = open(CourseSearchActivity.class, new Intent());
        // Submitting "s" runs the search, and ten rows fill the first page.
        search.mSearch.setQuery("s", true);
        ListView lv = waitForRows(search.mPageListView, 10);
        assertEquals("Stock Basics", title(lv, 0));
        tap(lv, 0);
        assertEquals(".course.CourseDetailActivity C001", next(search));
        tap(lv, 1);
        assertRefused(search);

        // Selecting the last row and running the looper 100 ms loads the next page, which gives 11
        // rows.
        lv.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitForRows(search.mPageListView, 11);

        // A new search screen reads the saved keyword back as the first suggestion.
        CourseSearchActivity again = open(CourseSearchActivity.class, new Intent());
        Cursor history = again.suggestionsAdapter.getCursor();
        assertTrue(history.moveToFirst());
        assertEquals("s", again.suggestionsAdapter.getSearchKey(history));
    }

    @Test
    public void aSearchWithoutResultSaysSo() {
        CourseSearchActivity search = open(CourseSearchActivity.class, new Intent());
        // The query is set without submitting, yet the empty view is expected, so setting the text
        // alone starts the search.
        search.mSearch.setQuery("astrology", false);
        waitForState(search.mSearchContent, R.id.empty_view);
        TextView msg = (TextView) search.mSearchContent.findViewById(R.id.empty_view).findViewById(R.id.msg);
        assertEquals(search.getString(R.string.search_no_data), msg.getText().toString());
    }

    @Test
    public void shareRelayListsTheFreeCoursesAndARowOpensIt() {
        ShareCourseListActivity share = open(ShareCourseListActivity.class, new Intent());
        assertEquals(share.getString(R.string.share_relay), share.mTitle.getText().toString());
        // The share relay lists five free courses.
        ListView lv = waitForRows(share.mCourseList, 5);
        assertEquals("Index Funds", title(lv, 1));
        assertEquals(share.getString(R.string.try_), card(lv, 1).getText().toString());
        tap(lv, 1);
        assertEquals(".course.CourseDetailActivity C005", next(share));
    }
}
