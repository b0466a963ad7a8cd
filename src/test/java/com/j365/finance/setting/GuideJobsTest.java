/*
 * Checks the three-page feature guide from its three entry paths: the splash screen after a
 * version change, a direct start with IS_START for a logged-in user, and the settings screen.
 * endGuide is shared by all three tests: it builds FunctionIntroduceActivity from the given
 * intent, checks that the end button appears only on the last page, and taps it. Each test then
 * checks which screen the guide opens next, whether it finishes, and whether the stored guide
 * version changed.
 */
package com.j365.finance.setting;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.j365.finance.AppStart;
import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.finance.event.AppPrefs;
import com.j365.finance.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {
    /**
     * The Robolectric application, cast so AppPrefs can read and write its stored guide version.
     */
    FApplication app;

    @Before
    public void setUp() {
        Given.server();
        app = (FApplication) RuntimeEnvironment.getApplication();
    }

    /** Shows the guide as started by this intent, goes to its last page and taps the end button. */
    private FunctionIntroduceActivity endGuide(Intent intent) {
        FunctionIntroduceActivity guide = Robolectric.buildActivity(FunctionIntroduceActivity.class, intent)
                .setup().get();
        ViewPager pager = guide.mFunctionPage;
        assertEquals(3, pager.getAdapter().getCount());
        // On the first page no end button is visible, so endButton returns null.
        assertNull(endButton(pager));
        // Index 2 is the last of the three pages.
        pager.setCurrentItem(2);
        View end = endButton(pager);
        end.performClick();
        return guide;
    }

    /**
     * Searches the pager's built page views for a visible end view; if several are visible the
     * last wins, and null means none is shown.
     */
    private static View endButton(ViewPager pager) {
        View end = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.end);
            if (b.getVisibility() == View.VISIBLE) end = b;
        }
        return end;
    }

    @Test
    public void newVersionGuideEndsOnTheLoginScreen() {
        // A stored version older than the app's, so the splash screen is expected to lead into the
        // guide.
        AppPrefs.setLastGuideVersion(app, "0.9");
        AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
        // Advances the main looper by two seconds so work the splash screen schedules in that time
        // runs before its next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        FunctionIntroduceActivity guide = endGuide(shadowOf(splash).getNextStartedActivity());
        // Ending the guide records the app's version, 1.0, and opens the login screen.
        assertEquals("1.0", AppPrefs.getLastGuideVersion(app));
        assertEquals(WXEntryActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideWithAccountOpensMain() {
        Given.loggedIn(Given.server(), "u1001");
        // IS_START makes the guide, once ended, open MainActivity for the logged-in account.
        Intent intent = new Intent(app, FunctionIntroduceActivity.class).putExtra("IS_START", true);
        FunctionIntroduceActivity guide = endGuide(intent);
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideFromSettingsGoesBack() {
        Given.loggedIn(Given.server(), "u1001");
        AppPrefs.setLastGuideVersion(app, "0.9");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.function_introduce).performClick();
        FunctionIntroduceActivity guide = endGuide(shadowOf(settings).getNextStartedActivity());
        assertTrue(guide.isFinishing());
        // Opened from settings, the guide only finishes: it starts nothing and leaves the stored
        // version at 0.9.
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
        assertEquals("0.9", AppPrefs.getLastGuideVersion(app));
    }
}
