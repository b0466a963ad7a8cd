/*
 * Logs in, taps the test screen's button and waits for its toast, which must name the stub
 * server's four categories joined by a comma and a space, in this order.
 */
package com.j365.finance.test;

import com.j365.finance.Given;
import com.j365.finance.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The test screen's one button lists every course category the server holds. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityJobsTest {

    @Test
    public void buttonShowsAllCategoryNames() {
        Given.loggedIn(Given.server(), "u1001");
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        screen.mGetCategoryAll.performClick();
        // The reply arrives asynchronously, so the toast is awaited before its text is compared.
        Idle.until(new Callable<Boolean>() {
            @Override public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("Stocks, Funds, Insurance, Futures", ShadowToast.getTextOfLatestToast());
    }
}
