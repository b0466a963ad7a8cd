/*
 * Starts MainActivity for a seed user whose stored nickname has been made stale, and waits until
 * the start-up account refresh replaces it with the server's. It then checks the jobs that follow:
 * the recommend code stored for one user but not the other, the token kept, a version dialog shown
 * unless a check already ran that day, and tab switching by click and by pager. Each test begins
 * with Given.server, so the server and event bus start fresh.
 */
package com.j365.finance;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.j365.finance.event.AppPrefs;
import com.j365.module.bean.UserInfo;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs, the account refresh, the recommend code and the daily version check. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    StubServer server;
    FApplication app;

    @Before
    public void setUp() {
        server = Given.server();
        app = (FApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the screen title from R.id.title, which changes with the selected tab.
     */
    private String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.title)).getText().toString();
    }

    /** Starts the main screen for a seed user stored with a stale nickname; waits for the refresh. */
    private MainActivity start(String userid, final String nickname) {
        // Stores the seed user, then overwrites the nickname with "stale", so only a refresh that
        // reached the server can satisfy the wait below.
        UserInfo.Data user = Given.loggedIn(server, userid);
        user.nickname = "stale";
        app.saveUserInfo(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return nickname.equals(app.getUserData().nickname);
            }
        });
        return main;
    }

    @Test
    public void startRefreshesTheAccountAndTabsSwitchByClickAndSwipe() {
        // The token is read before start so that, after the refresh, the test can check the stored
        // token was kept.
        String token = server.token("u1001");
        final MainActivity main = start("u1001", "Lily Chen");
        assertEquals(main.getString(R.string.app_name), title(main));
        assertTrue(main.findViewById(R.id.home).isSelected());
        // The recommend code arrives separately from the account refresh, so it has its own wait.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return "R365A".equals(AppPrefs.getRecommendCode(main));
            }
        });
        assertEquals(token, app.getUserData().token);
        // With no check time stored, the version check is expected to end in an alert dialog.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        main.findViewById(R.id.my).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.content);
        // The "my" tab is pager page 2; its click also moves the title and the selected state.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(main.getString(R.string.my), title(main));
        assertTrue(main.findViewById(R.id.my).isSelected());
        assertFalse(main.findViewById(R.id.home).isSelected());

        pager.setCurrentItem(1); // what a finished swipe does
        assertEquals(main.getString(R.string.custom_service), title(main));
        assertTrue(main.findViewById(R.id.custom_service).isSelected());
        assertFalse(main.findViewById(R.id.my).isSelected());
    }

    @Test
    public void noSalesUserNoRecommendCodeAndTheVersionCheckRunsOnceADay() {
        // Storing the current time as the last check makes the daily version check count as
        // already done, so no dialog may appear.
        AppPrefs.setCheckUpgradeTime(app, System.currentTimeMillis());
        start("u1002", "Max Wu");
        // For this user, no recommend code is stored at all.
        assertNull(AppPrefs.getRecommendCode(app));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
