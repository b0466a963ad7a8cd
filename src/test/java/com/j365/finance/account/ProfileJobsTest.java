/*
 * Edits the logged-in user's nickname, signature and district from the account centre, with the
 * stub server answering. Each change is checked in the app's stored user data, in the server's
 * user record where shown, and back on the centre. Every test starts from the fresh centre built
 * in setUp. open taps a row and builds the screen from the intent it started, waitFinished polls
 * until the edit screens close, and shown cycles the centre before a field is read.
 */
package com.j365.finance.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.R;
import com.j365.module.bean.UserInfo;
import com.j365.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nickname, signature and district, edited from the account centre. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    StubServer server;
    /**
     * The application instance whose stored user data the tests read and overwrite.
     */
    final FApplication app = (FApplication) RuntimeEnvironment.getApplication();
    /**
     * Built anew for each test in setUp; open and shown both work on it.
     */
    ActivityController<AccountCenterActivity> centre;

    @Before
    public void setUp() {
        server = Given.server();
        Given.loggedIn(server, "u1001");
        centre = Robolectric.buildActivity(AccountCenterActivity.class).setup();
    }

    /** Taps a row of the account centre and starts the screen it asks for. */
    private <T extends Activity> ActivityController<T> open(int row, Class<T> screen) {
        centre.get().findViewById(row).performClick();
        // Takes the intent the click queued. The screen is built from that intent, so its extras
        // reach the new activity.
        Intent intent = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Polls through Idle.until until every given screen is finishing. When several are passed, as
     * with the province and city lists, all of them must finish.
     */
    private static void waitFinished(final Activity... screens) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                for (Activity a : screens) {
                    if (!a.isFinishing()) return false;
                }
                return true;
            }
        });
    }

    private String shown(int id) {
        // Pauses and resumes the centre before reading, so the text read is what the centre shows
        // on coming back to the front, as it does after an edit screen closes.
        centre.pause().resume();
        return ((TextView) centre.get().findViewById(id)).getText().toString();
    }

    @Test
    public void aChangedNicknameIsSavedAndShownInTheAccountCentre() {
        ModifyNickNameActivity m = open(R.id.nick_name, ModifyNickNameActivity.class).get();
        assertEquals("Lily Chen", m.mNickName.getText().toString());
        // Save starts disabled while the field still holds the stored nickname, and is enabled
        // once the text differs.
        assertFalse(m.mSave.isEnabled());
        m.mNickName.setText("Lily C");
        assertTrue(m.mSave.isEnabled());
        m.mSave.performClick();
        waitFinished(m);
        assertEquals("Lily C", app.getUserData().nickname);
        assertTrue(server.userJson("u1001").contains("\"nickname\":\"Lily C\""));
        assertEquals("Lily C", shown(R.id.nick_name_txt));
    }

    @Test
    public void anEmptyOrRefusedNicknameStaysOnTheScreen() {
        ModifyNickNameActivity m = open(R.id.nick_name, ModifyNickNameActivity.class).get();
        m.mNickName.setText("");
        m.mSave.performClick();
        // An empty nickname is refused on the screen with a toast; no progress wait is needed.
        assertEquals(m.getString(R.string.nick_name_not_null), ShadowToast.getTextOfLatestToast());
        m.mNickName.setText("Lily Chen");
        // Typing the stored name back in disables save again.
        assertFalse(m.mSave.isEnabled());

        UserInfo.Data user = app.getUserData();
        // Stores a token the server rejects, so the next save comes back with the server's
        // login-expired message.
        user.token = "stale";
        app.saveUserInfo(user);
        m.mNickName.setText("Lily C");
        m.mSave.performClick();
        final ModifyNickNameActivity screen = m;
        // Waits for the progress dialog to close instead of the screen, because a refused save
        // leaves the screen open.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return !screen.progressDialog.isShowing();
            }
        });
        // showedToast looks at every toast shown so far, so the generic failure toast still counts
        // after the server's message has replaced it as the latest.
        assertTrue(ShadowToast.showedToast(m.getString(R.string.modify_fail)));
        assertEquals("login expired, please log in again", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        assertTrue(server.userJson("u1001").contains("\"nickname\":\"Lily Chen\""));
    }

    @Test
    public void aChangedSignatureIsSavedAndShownInTheAccountCentre() {
        ModifySignActivity s = open(R.id.personal_sign, ModifySignActivity.class).get();
        assertEquals("Learning every day", s.mPersonSign.getText().toString());
        assertFalse(s.mSave.isEnabled());
        s.mPersonSign.setText("Every day");
        assertTrue(s.mSave.isEnabled());
        s.mSave.performClick();
        waitFinished(s);
        assertEquals("Every day", app.getUserData().signature);
        assertEquals("Every day", shown(R.id.sign_txt));
    }

    @Test
    public void anEmptySignatureIsRefused() {
        ModifySignActivity s = open(R.id.personal_sign, ModifySignActivity.class).get();
        s.mPersonSign.setText("");
        s.mSave.performClick();
        assertEquals(s.getString(R.string.input_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }

    @Test
    public void aCityOfAProvinceIsSavedAndClosesBothLists() {
        ActivityController<ModifyDistrictActivity> provinces = open(R.id.place, ModifyDistrictActivity.class);
        ModifyDistrictActivity p = provinces.get();
        // Clicks the row whose text contains the province. This does not save; it starts a second
        // ModifyDistrictActivity listing that province's cities.
        shadowOf(p.mList).performItemClick(shadowOf(p.mList).findIndexOfItemContainingText("广东"));
        Intent intent = shadowOf(p).getNextStartedActivity();
        ActivityController<ModifyDistrictActivity> cities = Robolectric.buildActivity(ModifyDistrictActivity.class, intent).setup();
        ModifyDistrictActivity c = cities.get();
        // The city list's first entry proves the intent carried the chosen province.
        assertEquals("广州", c.adapter.getItem(0));
        shadowOf(c.mList).performItemClick(shadowOf(c.mList).findIndexOfItemContainingText("深圳"));
        // Choosing a city must close both the city list and the province list.
        waitFinished(p, c);
        // The district is stored as province and city joined by one space.
        assertEquals("广东 深圳", app.getUserData().district);
        assertEquals("广东 深圳", shown(R.id.district));

        provinces.destroy();
        cities.destroy();
        // Once both controllers are destroyed, neither activity may stay registered on the default
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(p));
        assertFalse(EventBus.getDefault().isRegistered(c));
    }
}
