/*
 * Drives the main screen's My tab under Robolectric for a user logged in through Given against the
 * stub server. It first checks the avatar address, name and membership date the tab shows. It then
 * clicks each account row in turn and matches the activity each one starts. Last, it checks that
 * the cache row only shows a toast.
 */
package com.j365.finance.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.j365.finance.Given;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.finance.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab shows the stored account and opens the account screens. */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {

    @Before
    public void setUp() {
        // Runs before the test builds MainActivity, so the tab finds u1001 already stored when it
        // is created.
        Given.loggedIn(Given.server(), "u1001");
    }

    @Test
    public void myTabShowsTheAccountAndItsRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        // Looks for the tab among the fragment manager's fragments after the click. If none is a
        // MyFragment, tab stays null and the next line throws.
        MyFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) tab = (MyFragment) f;
        }
        View my = tab.getView();
        assertTrue(tab.mAvatar.getController().toString().contains("/files/avatar/u1001.png"));
        assertEquals("Lily Chen", ((TextView) my.findViewById(R.id.user_name)).getText().toString());
        assertEquals(main.getString(R.string.member_expire, "2016-01-01"),
                ((TextView) my.findViewById(R.id.member_deadline)).getText().toString());

        ShadowActivity shadow = shadowOf(main);
        // Drops any intents queued while main was being built, so getNextStartedActivity below
        // returns only those started by the row clicks.
        shadow.clearNextStartedActivities();
        // rows and screens are paired by index: clicking rows[i] must start screens[i]. Each
        // intent is taken off the queue as it is checked, so the two arrays must stay in the same
        // order.
        int[] rows = {R.id.account_info, R.id.my_collect, R.id.my_record, R.id.history_browse, R.id.setting};
        Class<?>[] screens = {AccountCenterActivity.class, FavoriteCourseListActivity.class,
                MyOnlineTestRecordActivity.class, MyBrowseHistoryActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            my.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        my.findViewById(R.id.my_cache).performClick();
        assertEquals(main.getString(R.string.function_not_open), ShadowToast.getTextOfLatestToast());
        // The loop emptied the queue, so null here proves the cache row started no screen at all.
        assertNull(shadow.getNextStartedActivity());
    }
}
