/*
 * Checks the online-test records screen, whose view pager holds two tabs: records.fragments[0] for
 * FQ records, loaded page by page through pageLoader, and records.fragments[1] for venture records
 * through pageHelper. Tests log in via Given, sometimes submit tests through the app's API first,
 * and then poll the adapters with Idle.until as records arrive from the stub server. The last test
 * keeps the server's monitor locked while the screen is torn down, so any answer arrives only
 * after the fragment has lost its views.
 */
package com.j365.finance.account;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.module.bean.OnlineTestRecord;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.HttpClient;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's records of each online test. */
@RunWith(RobolectricTestRunner.class)
public class TestRecordJobsTest {
    StubServer server;

    @Before
    public void setUp() {
        server = Given.server();
    }

    @Test
    public void theMyTabOpensEachTestsRecords() {
        // On the stub server u1002 has one FQ record and no venture record.
        Given.loggedIn(server, "u1002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        main.findViewById(R.id.my_record).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        final MyOnlineTestRecordActivity records =
                Robolectric.buildActivity(MyOnlineTestRecordActivity.class, intent).setup().get();
        final FQTestRecordFragment fq = (FQTestRecordFragment) records.fragments[0];
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return fq.pageLoader.getAdapter().getCount() == 1;
            }
        });
        View row = fq.pageLoader.getAdapter().getView(0, null, fq.mListView.getListView());
        // The score line is the grade, a colon and the score, followed by the type_score string.
        assertEquals("A: 8" + records.getString(R.string.type_score),
                ((TextView) row.findViewById(R.id.type_score)).getText().toString());
        assertEquals("You plan well; learn to make your savings work.",
                ((TextView) row.findViewById(R.id.result_content)).getText().toString());

        // The hazard tab switches the pager to the second page, where the venture fragment lives.
        records.mHazardTest.performClick();
        assertEquals(1, records.mViewpager.getCurrentItem());
        final VentureTestRecordFragment venture = (VentureTestRecordFragment) records.fragments[1];
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the venture fragment has added its empty view to mContent, which
                // marks a load that returned nothing.
                return venture.mContent.findViewById(R.id.empty_view) != null;
            }
        });
        assertEquals(records.getString(R.string.have_no_test_record),
                ((TextView) venture.mContent.findViewById(R.id.msg)).getText().toString());
        assertEquals(0, venture.pageHelper.getAdapter().getCount());
    }

    @Test
    public void recordsComeAPageAtATimeNewestFirst() {
        UserInfo.Data user = Given.loggedIn(server, "u1001");
        // Eleven submissions; only the first uses option A and the rest use C.
        for (int i = 0; i < 11; i++) {
            submitFqTest(user, i == 0 ? "A" : "C");
        }
        MyOnlineTestRecordActivity records = Robolectric.buildActivity(MyOnlineTestRecordActivity.class).setup().get();
        final FQTestRecordFragment fq = (FQTestRecordFragment) records.fragments[0];
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // The first load stops at ten rows, one page.
                return fq.pageLoader.getAdapter().getCount() == 10;
            }
        });
        assertEquals("A", fq.pageLoader.getAdapter().getItem(0).grade);
        ListView list = fq.mListView.getListView();
        // Selecting row 9, the last of the first page, makes the list ask for the next page; the
        // wait ends when the eleventh record arrives.
        list.setSelection(9);
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return fq.pageLoader.getAdapter().getCount() == 11;
            }
        });
        OnlineTestRecord.Data oldest = fq.pageLoader.getAdapter().getItem(10);
        assertEquals("B", oldest.grade);
        assertEquals("0", oldest.score);
    }

    @Test
    public void aLateAnswerAfterLeavingTouchesNoView() {
        Given.loggedIn(server, "u1001");
        // what a late callback throws on the unbound fragment ends here
        final List<Throwable> errors = new ArrayList<>();
        // Collects every error RxJava routes to its plugin handler while the screen is gone.
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        try {
            synchronized (server) { // the server answers only once the screen is gone
                // Building, the nav button click and the full teardown all happen while the lock
                // is held, so destroy has finished before the server can send anything.
                ActivityController<MyOnlineTestRecordActivity> records =
                        Robolectric.buildActivity(MyOnlineTestRecordActivity.class).setup();
                records.get().mNavBtn.performClick();
                records.pause().stop().destroy();
            }
            // Runs the loop for half a second of wall time, giving the late answer time to reach
            // the destroyed screen.
            final long answered = System.currentTimeMillis() + 500;
            Idle.until(new Callable<Boolean>() {
                public Boolean call() {
                    return System.currentTimeMillis() > answered;
                }
            });
        } finally {
            // Reset in finally, so the handler cannot leak into other tests even if a wait above
            // fails.
            RxJavaPlugins.getInstance().reset();
        }
        // Comparing against an empty list makes a failure print the errors that were caught.
        assertEquals(new ArrayList<Throwable>(), errors);
    }

    /** Takes the FQ test through the app's own API, every answer the same option. */
    private static void submitFqTest(UserInfo.Data user, String option) {
        // Three items numbered 1 to 3, all with the same option. The call blocks until the server
        // answers, so the record exists before any screen is opened.
        Params.OnlineSubmitTest test = new Params.OnlineSubmitTest();
        test.userid = user.userid;
        test.token = user.token;
        test.titleid = "1";
        test.appOnlineTestItemOptionlist = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Params.OnlineSubmitTest.Item item = new Params.OnlineSubmitTest.Item();
            item.sortnumber = i;
            item.optionname = option;
            test.appOnlineTestItemOptionlist.add(item);
        }
        HttpClient.getInstance().getApiService().submitOnlineTest(test.getReqData()).toBlocking().first();
    }
}
