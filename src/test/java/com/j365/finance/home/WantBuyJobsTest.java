/*
 * Buys VIP through WantBuyActivity with WeChat Pay and with Alipay, and checks that only a paid
 * answer marks the account paid. The flag is checked both in FApplication's user data and in the
 * account stored through AccountDbHelper. PayReq and PayTask each hold a static paid answer, which
 * tests set before clicking buy and tearDown clears. Payment results arrive asynchronously, so
 * tests wait for the next started activity or for a toast before asserting; some result
 * subscribers are driven directly with hand-made values.
 */
package com.j365.finance.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.finance.event.AlipayResultParser;
import com.j365.finance.wxapi.WXPayEntryActivity;
import com.j365.module.bean.UserInfo;
import com.j365.module.location.AccountDbHelper;
import com.j365.stub.StubServer;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying VIP with WeChat Pay or Alipay; the pay stand-ins answer unpaid unless set here. */
@RunWith(RobolectricTestRunner.class)
public class WantBuyJobsTest {
    StubServer server;
    FApplication app;

    @Before
    public void setUp() {
        server = Given.server();
        app = (FApplication) RuntimeEnvironment.getApplication();
        Given.loggedIn(server, "u1001");
    }

    @After
    public void tearDown() {
        // The paid answers are static, so without this reset one test's paid setting would carry
        // into the next test.
        PayReq.setAnswerPaid(false);
        PayTask.setAnswerPaid(false);
    }

    @Test
    public void weChatPayFromHomeMakesTheAccountPaidAndRefusesAnotherOrder() {
        // Kept by reference: the wait below compares identity, expecting MainActivity to replace
        // the user data object once its load finishes.
        final UserInfo.Data before = app.getUserData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return app.getUserData() != before;
            }
        });
        home(main).mWantBuy.performClick();
        final WantBuyActivity buy = next(main, WantBuyActivity.class);
        // WeChat Pay is chosen first; the paid answer is set just before buying.
        buy.mWechatPay.performClick();
        PayReq.setAnswerPaid(true);
        buy.mWantBuy.performClick();
        // The WeChat result comes as a started WXPayEntryActivity, so the test waits for its
        // Intent and then builds the screen from it.
        waitForNext(buy);
        WXPayEntryActivity result = next(buy, WXPayEntryActivity.class);
        assertEquals(app.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        assertEquals(1, app.getUserData().isOrderPayed);
        // A fresh AccountDbHelper reads the stored account, showing the paid flag was saved and
        // not only held in memory.
        assertEquals(1, new AccountDbHelper(app, 20).loadAccount().isOrderPayed);

        // A second order on the same screen is refused with you_have_payed, and no dialog is left
        // showing.
        buy.mWantBuy.performClick();
        assertEquals(app.getString(R.string.you_have_payed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noChoiceOrdersNothingAndACancelledWeChatPayFails() {
        WantBuyActivity buy = Robolectric.buildActivity(WantBuyActivity.class).setup().get();
        // With no method chosen, buying gives choose_one_pay and no dialog is ever created.
        buy.mWantBuy.performClick();
        assertEquals(app.getString(R.string.choose_one_pay), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        buy.mWechatPay.performClick();
        // Without setAnswerPaid the WeChat result screen reports pay_fail, and the flag stays 0 in
        // memory and in storage.
        buy.mWantBuy.performClick();
        waitForNext(buy);
        next(buy, WXPayEntryActivity.class);
        assertEquals(app.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getUserData().isOrderPayed);
        assertEquals(0, new AccountDbHelper(app, 20).loadAccount().isOrderPayed);
    }

    @Test
    public void alipayFailsUnlessItAnswersPaid() {
        WantBuyActivity buy = Robolectric.buildActivity(WantBuyActivity.class).setup().get();
        buy.mAlipayPay.performClick();
        buy.mWantBuy.performClick();
        // The Alipay result comes back as a toast, so the test waits for its text.
        waitForToast(app.getString(R.string.pay_fail));
        assertEquals(0, app.getUserData().isOrderPayed);

        PayTask.setAnswerPaid(true);
        // The same screen orders again, this time answered paid.
        buy.mWantBuy.performClick();
        waitForToast(app.getString(R.string.pay_success));
        assertEquals(1, app.getUserData().isOrderPayed);
        assertEquals(1, new AccountDbHelper(app, 20).loadAccount().isOrderPayed);
    }

    @Test
    public void alipayConfirmingAndMissingAccountLeaveTheAccountUnpaid() {
        WantBuyActivity buy = Robolectric.buildActivity(WantBuyActivity.class).setup().get();
        // The status parsed from this result string is one the app reports as pay_confirming.
        AlipayResultParser parser = new AlipayResultParser("resultStatus={8000};memo={};result={}");
        parser.parse();
        // The subscriber chain is driven by hand, without the network or the Alipay call.
        new AlipayResultSubscriber(new AlipayPaySubscriber(buy)).onNext(parser.getResultStatus());
        assertEquals(app.getString(R.string.pay_confirming), ShadowToast.getTextOfLatestToast());

        // Answering false to the account check gives no_alipay_account; neither path marks the
        // account paid.
        new AlipayAccountSubscriber(buy).onNext(false);
        assertEquals(app.getString(R.string.no_alipay_account), ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getUserData().isOrderPayed);
    }

    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static void waitForNext(final Activity from) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the Intent in place, so next() can still take it afterwards.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
    }

    private static void waitForToast(final String text) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the started screen from its own Intent, so the payment result's extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
