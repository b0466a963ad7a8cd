/*
 * Launches AppStart as the launcher would, waits two seconds and reports which activity it
 * started, across three routes. On first run the guide opens; once a guide version is stored,
 * login opens; when a saved account with user id and token is also present, the main screen opens.
 * Each test writes its preferences before launch, because the route follows from them.
 */
package com.j365.finance;

import android.content.Intent;
import android.os.Looper;

import com.j365.finance.event.AppPrefs;
import com.j365.finance.setting.FunctionIntroduceActivity;
import com.j365.finance.wxapi.WXEntryActivity;
import com.j365.module.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Builds a MAIN/LAUNCHER Intent so AppStart starts as from the home screen, runs it through
     * setup, then advances the main looper 2000 ms so a delayed start can fire. If nothing was
     * started, getNextStartedActivity returns null and the chained call throws.
     */
    private String launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), AppStart.class.getName());
        AppStart start = Robolectric.buildActivity(AppStart.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheGuide() {
        assertEquals(FunctionIntroduceActivity.class.getName(), launch());
    }

    @Test
    public void afterTheGuideWithoutAccountOpensLogin() {
        // Storing "1.0" as the last guide version makes the guide count as seen.
        AppPrefs.setLastGuideVersion(RuntimeEnvironment.getApplication(), "1.0");
        assertEquals(WXEntryActivity.class.getName(), launch());
    }

    @Test
    public void withStoredAccountOpensMain() {
        FApplication app = (FApplication) RuntimeEnvironment.getApplication();
        AppPrefs.setLastGuideVersion(app, "1.0");
        UserInfo.Data user = new UserInfo.Data();
        user.userid = "u1";
        user.token = "t1";
        // The account is saved with both userid and token before the launch.
        app.saveUserInfo(user);
        assertEquals(MainActivity.class.getName(), launch());
    }
}
