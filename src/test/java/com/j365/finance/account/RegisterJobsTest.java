/*
 * Walks the register, forgot-password and change-password flows of RegisterActivity against the
 * stub server, and also drives ModifyPasswordActivity on its own. RegisterActivity swaps fragments
 * in R.id.content: phone input, then code, then password. shown polls until the wanted fragment is
 * in place, and enterPhone and enterCode drive the first two steps, reading the issued code from
 * the server. Most steps finish after background work, so tests wait with Idle.until rather than
 * asserting at once.
 */
package com.j365.finance.account;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.finance.wxapi.WXEntryActivity;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    /**
     * Used where a new account is made; the register test later finds its user through
     * server.userId. The already registered phone, 13800138000, belongs to u1001.
     */
    static final String NEW_PHONE = "13900000001";
    StubServer server;
    FApplication app;
    /**
     * Set only by openFromLogin; tests that start from the account centre leave it null.
     */
    ActivityController<WXEntryActivity> loginController;
    /**
     * Set by open; every helper below reads it, so open must run before any of them.
     */
    RegisterActivity reg;

    @Before
    public void setUp() {
        server = Given.server();
        app = (FApplication) RuntimeEnvironment.getApplication();
    }

    /** Opens the login screen, taps the view and shows the RegisterActivity it starts. */
    private void openFromLogin(int viewId) {
        loginController = Robolectric.buildActivity(WXEntryActivity.class).setup();
        // R.id.modify opens registration and R.id.forget_pwd opens the forgot-password mode of the
        // same screen.
        loginController.get().findViewById(viewId).performClick();
        open(shadowOf(loginController.get()).getNextStartedActivity());
    }

    private void open(Intent intent) {
        // Fails early if the tapped view started some other screen.
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(final Class<T> cls) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return cls.isInstance(reg.getSupportFragmentManager().findFragmentById(R.id.content));
            }
        });
        return (T) reg.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Polls until the latest toast equals the string resource. A matching toast that was already
     * replaced by a later one does not count.
     */
    private void toast(final int id) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return reg.getString(id).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Ticks the protocol box before Next, because Next without it only shows a toast. It then
     * waits for the code step and for the toast saying the code was sent.
     */
    private GetIndentifyFragment enterPhone(String phone) {
        InputPhoneFragment input = shown(InputPhoneFragment.class);
        input.mProtocolFlag.performClick();
        input.mPhoneNumber.setText(phone);
        input.mNext.performClick();
        GetIndentifyFragment code = shown(GetIndentifyFragment.class);
        toast(R.string.getindentifycode_success);
        return code;
    }

    private RegisterFragment enterCode(String phone) {
        GetIndentifyFragment code = enterPhone(phone);
        // Takes the code the server issued for this phone, so the step passes without a real SMS.
        code.mIdentifyCode.setText(server.smsCode(phone));
        code.mNextStep.performClick();
        return shown(RegisterFragment.class);
    }

    private void waitForMain() {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // Uses peek so the intent stays queued for any later check, and polls until the
                // next started screen is MainActivity.
                Intent next = shadowOf(reg).peekNextStartedActivity();
                return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
    }

    @Test
    public void registerOpensMainAndClosesTheLoginScreen() {
        openFromLogin(R.id.modify);
        assertEquals(reg.getString(R.string.register), reg.mTitle.getText().toString());
        RegisterFragment info = enterCode(NEW_PHONE);
        info.mRegisterPwd.setText("secret1");
        // With this recommend code, the server record of the new user must carry salesuserid
        // u9001.
        info.mRecommendCode.setText("R365A");
        info.mRegister.performClick();
        waitForMain();
        assertTrue(reg.isFinishing());
        // The login screen closes after the register screen, so it is polled rather than asserted
        // at once.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return loginController.get().isFinishing();
            }
        });
        assertEquals(NEW_PHONE, app.getUserData().mobilephone);
        String user = server.userJson(server.userId(NEW_PHONE));
        assertTrue(user, user.contains("\"salesuserid\":\"u9001\""));
    }

    @Test
    public void protocolIsRequiredAndARegisteredPhoneGoesBackToLogin() {
        openFromLogin(R.id.modify);
        InputPhoneFragment input = shown(InputPhoneFragment.class);
        input.mPhoneNumber.setText("13800138000");
        input.mNext.performClick();
        // Without the protocol box ticked, Next only shows a toast and stays on the phone step.
        assertEquals(reg.getString(R.string.please_agree_protocol), ShadowToast.getTextOfLatestToast());
        input.mProtocolFlag.performClick();
        input.mNext.performClick();
        toast(R.string.phone_has_register);
        Intent back = shadowOf(reg).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), back.getComponent().getClassName());
        // A registered phone sends the user back to login. Delivering that intent through
        // newIntent must fill the login phone field with the number.
        loginController.newIntent(back);
        EditText phone = (EditText) loginController.get().findViewById(R.id.login_phone);
        assertEquals("13800138000", phone.getText().toString());
    }

    @Test
    public void codeCountsDownSendsAgainAndAnOldCodeIsRefused() {
        openFromLogin(R.id.modify);
        final GetIndentifyFragment code = enterPhone(NEW_PHONE);
        assertFalse(code.mGetIndentifyCode.isEnabled());
        // Just after sending, the resend button is disabled and shows the countdown starting at
        // 60.
        assertEquals(String.format(reg.getString(R.string.repeat_get), 60), code.mGetIndentifyCode.getText().toString());
        // Advances the main looper's clock by 61 seconds, one past the 60-second countdown, which
        // must enable the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(code.mGetIndentifyCode.isEnabled());
        final String first = server.smsCode(NEW_PHONE);
        code.mGetIndentifyCode.performClick();
        // Keeps the first code, asks for another, and waits until the server has issued a
        // different one.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return !first.equals(server.smsCode(NEW_PHONE));
            }
        });
        // With the old code the code step still moves on; only the final register call is refused,
        // with the server's message.
        code.mIdentifyCode.setText(first);
        code.mNextStep.performClick();
        RegisterFragment info = shown(RegisterFragment.class);
        info.mRegisterPwd.setText("secret1");
        info.mRegister.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return "wrong verification code".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(app.getUserData());
        // Back from the password step must return to the code step and leave the activity open.
        reg.onBackPressed();
        shown(GetIndentifyFragment.class);
        assertFalse(reg.isFinishing());
    }

    @Test
    public void passwordRulesAndLeavingCancelsTheRequest() {
        openFromLogin(R.id.modify);
        RegisterFragment info = enterCode(NEW_PHONE);
        info.mRegister.performClick();
        // An empty password and the five-character 12345 are refused on the screen with different
        // toasts, while secret1 passes.
        assertEquals(reg.getString(R.string.pwd_cannot_null), ShadowToast.getTextOfLatestToast());
        info.mRegisterPwd.setText("12345");
        info.mRegister.performClick();
        assertEquals(reg.getString(R.string.error_password_format), ShadowToast.getTextOfLatestToast());
        info.mRegisterPwd.setText("secret1");
        info.mRegister.performClick();
        // Leaves right after the valid register click. The loop then runs the main looper for
        // about 1.5 seconds of real time, so a late answer would be delivered if it were still
        // pending.
        reg.onBackPressed();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Neither a stored user nor a started MainActivity means the answer to the abandoned
        // request was not acted on.
        assertNull(app.getUserData());
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSavesItAndLogsIn() {
        openFromLogin(R.id.forget_pwd);
        assertEquals(reg.getString(R.string.forget_pwd_title), reg.mTitle.getText().toString());
        RegisterFragment info = enterCode("13800138000");
        // The recommend-code field is hidden in forgot-password mode.
        assertEquals(View.GONE, info.mRecommendCode.getVisibility());
        info.mRegisterPwd.setText("newpass1");
        info.mRegister.performClick();
        waitForMain();
        assertEquals("u1001", app.getUserData().userid);
        assertTrue(server.userJson("u1001").contains("\"password\":\"newpass1\""));
    }

    @Test
    public void changePasswordFromTheAccountCentre() {
        // The user must be logged in before the centre is built, since the password row reads the
        // stored account.
        Given.loggedIn(server, "u1001");
        AccountCenterActivity centre = Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
        centre.mPassword.performClick();
        open(shadowOf(centre).getNextStartedActivity());
        assertEquals(reg.getString(R.string.modify_password), reg.mTitle.getText().toString());
        InputPhoneFragment input = shown(InputPhoneFragment.class);
        // In the change-password mode the phone field is filled in and disabled, and enterCode
        // reuses its text.
        assertFalse(input.mPhoneNumber.isEnabled());
        RegisterFragment info = enterCode(input.mPhoneNumber.getText().toString());
        info.mRegisterPwd.setText("newpass2");
        info.mRegister.performClick();
        toast(R.string.modify_pwd_success);
        assertTrue(reg.isFinishing());
        assertTrue(server.userJson("u1001").contains("\"password\":\"newpass2\""));
    }

    @Test
    public void thirdPartyAccountCannotChangePassword() {
        // Sets usertype 4 on the account Given.loggedIn returns. The centre then only shows a
        // toast and opens no password screen.
        Given.loggedIn(server, "u1001").usertype = 4;
        AccountCenterActivity centre = Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
        centre.mPassword.performClick();
        assertEquals(centre.getString(R.string.third_platform_login_user_cannot_modify_pwd),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void modifyPasswordScreenWorksWhenStarted() {
        Given.loggedIn(server, "u1001");
        // Built straight from an explicit intent, without going through the account centre.
        final ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class,
                new Intent(app, ModifyPasswordActivity.class)).setup().get();
        assertEquals("13800138000", screen.mRegisterPhone.getText().toString());
        screen.mGetIndentifyCode.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(screen.getString(R.string.getindentifycode_success));
            }
        });
        // A code prefixed with x cannot match the issued one, so this first attempt must end in
        // the failure toast. The real code on the second attempt finishes the screen.
        screen.mIdentifyCode.setText("x" + server.smsCode("13800138000"));
        screen.mRegisterPwd.setText("newpass3");
        screen.mModify.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return screen.getString(R.string.modify_pwd_fail).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        screen.mIdentifyCode.setText(server.smsCode("13800138000"));
        screen.mModify.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals(screen.getString(R.string.modify_pwd_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.userJson("u1001").contains("\"password\":\"newpass3\""));
    }
}
