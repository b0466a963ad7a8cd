/*
 * Covers the login screen, WXEntryActivity, against a stub server: phone-and-password login, local
 * input checks, the server's refusal, and the three third-party logins that end in a
 * recommend-code prompt. setUp builds one login activity per test and keeps its controller, so a
 * test can hand the same activity a new intent. The helpers wait for outcomes: waitForMain waits
 * for MainActivity to start and the login screen to finish, waitForToast waits for a given
 * message, and recommendCodeDialog waits for the code prompt, which confirmRecommendCode fills in
 * and accepts.
 */
package com.j365.finance.wxapi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    StubServer server;
    FApplication app;
    /**
     * Kept so a test can deliver a new intent to the same activity instead of building another.
     */
    ActivityController<WXEntryActivity> controller;
    WXEntryActivity login;

    @Before
    public void setUp() {
        server = Given.server();
        app = (FApplication) RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(WXEntryActivity.class).setup();
        login = controller.get();
    }

    private void waitForMain() {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(login).peekNextStartedActivity();
                // Peeking leaves the intent queued, so a later getNextStartedActivity still sees
                // it.
                return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        assertTrue(login.isFinishing());
    }

    private void waitForToast(final String text) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private void logIn(String phone, String password) {
        login.mLoginPhone.setText(phone);
        login.mLoginPwd.setText(password);
        login.mLogin.performClick();
    }

    private static AlertDialog recommendCodeDialog() {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Skips progress dialogs, which are AlertDialogs too, and dialogs that are already
                // closed.
                return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for the recommend-code dialog, types the code and confirms. */
    private void confirmRecommendCode(String code) {
        AlertDialog dialog = recommendCodeDialog();
        ((EditText) dialog.findViewById(R.id.recommend_code)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMain();
        // After confirmation, the stored user must have usertype 4.
        assertEquals(4, app.getUserData().usertype);
    }

    @Test
    public void phoneAndPasswordOpenMainAndStoreTheAccount() {
        logIn("13800138000", "abc123");
        waitForMain();
        assertEquals("u1001", app.getUserData().userid);
        // The stored token must be the one the stub server issued for u1001.
        assertEquals(server.token("u1001"), app.getUserData().token);
        assertEquals("13800138000", app.getUserData().mobilephone);
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        // Checked in order: an empty phone number, a ten-digit phone number, and a three-character
        // password; each is refused with its own toast.
        logIn("", "abc123");
        assertEquals(login.getString(R.string.name_pwd_cannot_be_null), ShadowToast.getTextOfLatestToast());
        logIn("1380013800", "abc123");
        assertEquals(login.getString(R.string.error_phone_number_fomat), ShadowToast.getTextOfLatestToast());
        logIn("13800138000", "abc");
        assertEquals(login.getString(R.string.error_password_format), ShadowToast.getTextOfLatestToast());
        // No dialog of any kind appeared, so none of the three attempts got as far as a request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        // abc1234 is not the account's password, so the server's message is shown as a toast,
        // nothing is stored and no screen is started.
        logIn("13800138000", "abc1234");
        waitForToast("wrong phone number or password");
        assertNull(app.getUserData());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatLogInWithRecommendCode() {
        login.mWeichat.performClick();
        // The WeChat button starts WXEntryActivity itself; handing that intent to the same
        // activity through the controller continues the login.
        Intent answer = shadowOf(login).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        controller.newIntent(answer);
        confirmRecommendCode("R365A");
        String userJson = server.userJson(app.getUserData().userid);
        // The code R365A links the new account to sales user u9001 in the server's record; the
        // JSON is the failure message.
        assertTrue(userJson, userJson.contains("\"salesuserid\":\"u9001\""));
    }

    @Test
    public void qqLogInCarriesTheNickname() {
        login.mQqLogin.performClick();
        // An empty code is accepted and still completes the login.
        confirmRecommendCode("");
        assertTrue(app.getUserData().nickname.startsWith("QQ "));
    }

    @Test
    public void weiboLogInCarriesTheUserName() {
        login.mWeiboLogin.performClick();
        confirmRecommendCode("");
        assertTrue(app.getUserData().nickname.startsWith("Weibo "));
        assertTrue(app.getUserData().username.startsWith("wb"));
    }

    @Test
    public void thirdPartyFailuresAreShown() {
        login.mWeichat.performClick();
        Intent answer = shadowOf(login).getNextStartedActivity();
        controller.newIntent(answer);
        recommendCodeDialog();
        // The same WeChat code a second time: the token request refuses it.
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        waitForToast(again.getString(R.string.weichat_login_fail));
        // The QQ and Weibo listeners are called directly with error objects; each failure shows
        // its own toast.
        new QqAuthListener(again).a(new com.tencent.tauth.d_2("denied"));
        assertEquals(again.getString(R.string.qq_login_fail), ShadowToast.getTextOfLatestToast());
        new WeiboAuthListener(again).a(new com.sina.weibo.sdk.c.c_2("denied"));
        assertEquals(again.getString(R.string.weibo_login_fail), ShadowToast.getTextOfLatestToast());
    }
}
