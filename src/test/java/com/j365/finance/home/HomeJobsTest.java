/*
 * Drives the home tab of MainActivity against the server from Given.server(), logged in as one of
 * two users the tests rely on: u1001 has not paid and has no financial test record, u1002 has paid
 * and has an FQ record. Each test builds MainActivity, finds its HomeFragment, and waits for the
 * asynchronous loads to fill the views. It then clicks, and checks the toasts and the Intents
 * recorded by the activity's shadow. Some tests stop or restart the server, or submit answers
 * through HttpClient, to change what the home tab loads next.
 */
package com.j365.finance.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.finance.course.CourseBestActivity;
import com.j365.finance.course.CourseDetailActivity;
import com.j365.finance.course.CoursePiazzaActivity;
import com.j365.finance.course.ShareCourseListActivity;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's banner, fine courses, recommended courses and entry buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Reassigned when a test restarts the server, so later lines use the new instance and the
     * tokens it issues.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = Given.server();
    }

    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        // Fails the test instead of returning null when MainActivity holds no HomeFragment.
        throw new AssertionError("no home tab");
    }

    private static String titleAt(View grid, int index) {
        // Expects every child of the group to be a course item with a title view; the index
        // follows the order in which the items were added.
        return ((TextView) ((ViewGroup) grid).getChildAt(index).findViewById(R.id.title)).getText().toString();
    }

    private static Intent next(MainActivity main, Class<?> type) {
        // getNextStartedActivity removes the Intent it returns, so each call checks the next
        // start; when nothing was started the Intent is null and getComponent throws a
        // NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private HomeFragment homeOf(String userid) {
        // Login is recorded before MainActivity is built, as the tests expect user-specific data
        // from the home tab's first load.
        Given.loggedIn(server, userid);
        return home(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static void waitFor(final View grid, final int children) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both checks are needed: the group may turn visible before all its items are
                // added.
                return grid.getVisibility() == View.VISIBLE && ((ViewGroup) grid).getChildCount() == children;
            }
        });
    }

    @Test
    public void bannerShowsTheLogosAndScrollsOnByItself() {
        final HomeFragment home = homeOf("u1001");
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return home.mPromotionPager.getAdapter().getCount() == 5;
            }
        });
        // count is private in the indicator, so it is read by reflection; the pager holds two more
        // pages than the three dots.
        assertEquals(3, (int) ReflectionHelpers.getField(home.mPagerIndicator, "count"));
        assertEquals(1, home.mPromotionPager.getCurrentItem());
        // Advancing the main looper's clock by 4 s is enough for one automatic scroll, from item 1
        // to item 2, which the indicator shows as selectedIndex 1, one less than the item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(2, home.mPromotionPager.getCurrentItem());
        assertEquals(1, (int) ReflectionHelpers.getField(home.mPagerIndicator, "selectedIndex"));
    }

    @Test
    public void fineCoursesShowThreeOfTheGradeAndOpenAsThePayCheckAllows() {
        HomeFragment home = homeOf("u1001");
        MainActivity main = (MainActivity) home.getActivity();
        waitFor(home.mFineGroup, 3);
        assertEquals("Stock Basics", titleAt(home.mFineGroup, 0));
        assertEquals("Reading K-Line Charts", titleAt(home.mFineGroup, 1));
        assertEquals("Fund Picking 101", titleAt(home.mFineGroup, 2));

        // For u1001 the second course is refused with please_pay_first and no Intent, while the
        // first one, C001, opens its detail screen.
        home.mFineGroup.getChildAt(1).performClick();
        assertEquals(main.getString(R.string.please_pay_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        home.mFineGroup.getChildAt(0).performClick();
        assertEquals("C001", next(main, CourseDetailActivity.class).getStringExtra("COURSE_ID"));
        // More opens CourseBestActivity with the grade of the listed fine courses in GRADE_ID.
        home.mMoreCourse.performClick();
        assertEquals("yCvgEVb4", next(main, CourseBestActivity.class).getStringExtra("GRADE_ID"));
    }

    @Test
    public void aPaidUserOpensChargedCoursesAndIsToldHeHasPaid() {
        HomeFragment home = homeOf("u1002");
        MainActivity main = (MainActivity) home.getActivity();
        waitFor(home.mFineGroup, 3);
        // The second course that u1001 was refused opens for the paying user.
        home.mFineGroup.getChildAt(1).performClick();
        assertEquals("C002", next(main, CourseDetailActivity.class).getStringExtra("COURSE_ID"));
        // Buying VIP is refused with you_have_payed, and no screen starts.
        home.mWantBuy.performClick();
        assertEquals(main.getString(R.string.you_have_payed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedFineCoursesShowTheErrorViewWhichRetries() {
        // The server is stopped before the home tab is built, so the first fine-course request
        // fails.
        server.stop();
        final HomeFragment home = homeOf("u1001");
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return home.mGradeCourseContent.findViewById(R.id.error_view) != null;
            }
        });
        server = Given.server();
        // The restarted server issued a new session.
        ((FApplication) RuntimeEnvironment.getApplication()).getUserData().token = server.token("u1001");
        // Clicking the error view retries; once the grid fills, the error view has been removed
        // from the content and not just hidden, since findViewById returns null.
        home.mGradeCourseContent.findViewById(R.id.error_view).performClick();
        waitFor(home.mFineGroup, 3);
        assertNull(home.mGradeCourseContent.findViewById(R.id.error_view));
    }

    @Test
    public void recommendationsFollowTheFqRecordAndMoreOpensTheirGrade() {
        HomeFragment home = homeOf("u1002");
        MainActivity main = (MainActivity) home.getActivity();
        waitFor(home.mRecommendCourseGroup, 2);
        assertEquals("Asset Allocation", titleAt(home.mRecommendCourseGroup, 0));
        assertEquals("Tax-Smart Saving", titleAt(home.mRecommendCourseGroup, 1));
        // With recommendations shown, the guide to the test stays gone.
        assertEquals(View.GONE, home.mRecommendGuide.getVisibility());
        home.mRecommendMoreCourse.performClick();
        Intent more = next(main, CourseBestActivity.class);
        // The Intent carries the grade name, FQA for this record, and the recommend_course title
        // instead of a grade id.
        assertEquals("FQA", more.getStringExtra("GRADE_NAME"));
        assertEquals(main.getString(R.string.recommend_course), more.getStringExtra("TITLE"));
    }

    @Test
    public void withoutRecordTheGuideLeadsToTheTestAndAVentureResultThenWins() {
        Given.loggedIn(server, "u1001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        final HomeFragment home = home(main);
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return home.mRecommendGuide.getVisibility() == View.VISIBLE;
            }
        });
        // Without a record only the guide shows, and More starts nothing.
        assertEquals(View.GONE, home.mRecommendCourseGroup.getVisibility());
        home.mRecommendMoreCourse.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        home.mGoTest.performClick();
        next(main, FQTestActivity.class);

        // The activity is paused while the answers are sent, so the later resume is where the home
        // tab is expected to pick up the new result.
        controller.pause();
        // The submission for test 2 is built by hand, with option C on all three items, so the
        // server records a result for u1001 without going through ExerciseActivity.
        Params.OnlineSubmitTest answers = new Params.OnlineSubmitTest();
        answers.userid = "u1001";
        answers.token = server.token("u1001");
        answers.titleid = "2";
        answers.appOnlineTestItemOptionlist = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Params.OnlineSubmitTest.Item item = new Params.OnlineSubmitTest.Item();
            item.sortnumber = i;
            item.optionname = "C";
            answers.appOnlineTestItemOptionlist.add(item);
        }
        // toBlocking().first() waits on this thread for the server's answer, so the record exists
        // before the result screen and the resume.
        HttpClient.getInstance().getApiService().submitOnlineTest(answers.getReqData()).toBlocking().first();
        // The result screen is only built and set up; that setup is part of what the test expects
        // to lead the home tab to the new result.
        Robolectric.buildActivity(ExerciseResultActivity.class).setup();
        controller.resume();
        // After the resume the grid shows this result's courses and More opens grade VQA, so the
        // venture result takes the place of the missing FQ record.
        waitFor(home.mRecommendCourseGroup, 2);
        assertEquals("Options Primer", titleAt(home.mRecommendCourseGroup, 0));
        home.mRecommendMoreCourse.performClick();
        assertEquals("VQA", next(main, CourseBestActivity.class).getStringExtra("GRADE_NAME"));
    }

    @Test
    public void entryButtonsOpenTheirScreens() {
        HomeFragment home = homeOf("u1001");
        MainActivity main = (MainActivity) home.getActivity();
        // Each click must start exactly its own screen; next() takes each Intent off the list, so
        // a check never sees an earlier start.
        home.mFinanceTest.performClick();
        next(main, FQTestActivity.class);
        home.mCoursePiazza.performClick();
        next(main, CoursePiazzaActivity.class);
        home.mShareRelay.performClick();
        next(main, ShareCourseListActivity.class);
        home.mWantBuy.performClick();
        next(main, WantBuyActivity.class);
    }

    @Test
    public void aBannerAnswerAfterTheTabIsGoneReachesNothing() throws InterruptedException {
        Given.loggedIn(server, "u1001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        HomeFragment home;
        // Setup, pause, stop and destroy all run inside the block, so the whole screen lifecycle
        // ends before the server's monitor is released.
        synchronized (server) { // the server answers only once the screen is gone
            home = home(main.setup().get());
            main.pause().stop().destroy();
        }
        // About 500 ms of sleeps, with the main looper idled after each, lets the late banner
        // answer arrive and any work it posts run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // promotionData stays empty: an answer that arrived after destroy is not applied to the
        // fragment.
        assertEquals(0, home.promotionData.size());
    }
}
