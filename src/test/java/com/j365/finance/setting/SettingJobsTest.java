/*
 * Exercises the settings screen against a stub server with user u1001 logged in. It covers the
 * manual and daily update check, the signature check on the download before install, the version
 * on the about screen, cache clearing, and logout from two screens. The update tests set what the
 * package manager reports for this app (its version name and signing key) and for the downloaded
 * archive at apk. They then wait, through updateDialog or Idle.until, for the asynchronous check
 * and download to settle. Each test builds its own SettingActivity through settings().
 */
package com.j365.finance.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.widget.TextView;

import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.finance.account.AccountCenterActivity;
import com.j365.finance.event.AppPrefs;
import com.j365.finance.wxapi.WXEntryActivity;
import com.j365.module.location.AccountDbHelper;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check for updates (by hand and daily), about, clear cache, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * The release notes the stub server sends with the newer version; the offer dialog must show
     * them exactly.
     */
    private static final String LOG = "Faster course lists.\nNew venture test.";
    private FApplication app;
    private StubServer server;
    /**
     * Where the download is expected on external storage; the install intent must point at this
     * same path.
     */
    private File apk;

    @Before
    public void setUp() {
        server = Given.server();
        app = (FApplication) RuntimeEnvironment.getApplication();
        Given.loggedIn(server, "u1001");
        apk = new File(Environment.getExternalStorageDirectory(), "j365/download/zhijiancaishang.apk");
    }

    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private PackageInfo installed() {
        // Robolectric's mutable record for this app, so changing its fields changes what the app
        // reads about itself.
        return shadowPm().getInternalMutablePackageInfo(app.getPackageName());
    }

    private ShadowPackageManager shadowPm() {
        return shadowOf(app.getPackageManager());
    }

    private AlertDialog updateDialog() {
        // A ProgressDialog is also an AlertDialog, so it is skipped: the wait ends only when the
        // latest dialog is the offer, not the checking spinner.
        Idle.until(new Callable<Boolean>() {
            @Override public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && !(d instanceof ProgressDialog);
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** This app, signed with this key, at the download path, as the package manager reads it. */
    private void archive(String signature) {
        // The installed app gets key a1b2 and the archive gets the given key, so passing a1b2
        // makes them match and any other value makes them differ.
        installed().signatures = new Signature[] {new Signature("a1b2")};
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.signatures = new Signature[] {new Signature(signature)};
        // Registered under the absolute path, the same one the install intent and the file checks
        // use.
        shadowPm().setPackageArchiveInfo(apk.getAbsolutePath(), info);
    }

    @Test
    public void updateIsOfferedDownloadedAndInstalled() {
        archive("a1b2");
        final SettingActivity s = settings();
        s.findViewById(R.id.check_update).performClick();
        AlertDialog dialog = updateDialog();
        assertEquals(LOG,
                shadowOf(dialog).getMessage().toString());
        // Accepting starts the download; the test then waits until an activity start is recorded.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Idle.until(new Callable<Boolean>() {
            @Override public Boolean call() {
                return shadowOf(s).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent views the file as an Android package archive, and the non-zero length
        // shows the download was written.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void downloadSignedByAnotherKeyIsDeletedNotInstalled() throws Exception {
        archive("c3d4");
        apk.getParentFile().mkdirs();
        // Without this file the wait for its absence below would pass at once, before any download
        // has run.
        assertTrue(apk.createNewFile());
        SettingActivity s = settings();
        s.findViewById(R.id.check_update).performClick();
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Idle.until(new Callable<Boolean>() {
            @Override public Boolean call() {
                return !apk.exists();
            }
        });
        // A key mismatch starts no install screen.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void currentVersionIsTheLatest() {
        // With 1.10 installed the check finds nothing newer and ends with the is_lastest_version
        // toast.
        installed().versionName = "1.10";
        settings().findViewById(R.id.check_update).performClick();
        final String latest = app.getString(R.string.is_lastest_version);
        Idle.until(new Callable<Boolean>() {
            @Override public Boolean call() {
                return latest.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No dialog stays open afterwards; the result is only the toast.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aTwoDigitPartIsNewerThanAOneDigitPart() {
        // 1.9 must count as older than the 1.10 treated as current above: the parts 10 and 9
        // compare as numbers, although as plain text "1.9" sorts after "1.10".
        installed().versionName = "1.9";
        settings().findViewById(R.id.check_update).performClick();
        assertEquals(LOG, shadowOf(updateDialog()).getMessage().toString());
    }

    @Test
    public void aSecondSettingsScreenShowsItsOwnCheckingDialog() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        first.get().findViewById(R.id.check_update).performClick();
        // The first screen is destroyed while its check may still be pending; the second screen's
        // checking dialog must then belong to the second screen, as the base context of the latest
        // dialog shows.
        first.pause().stop().destroy();
        SettingActivity second = settings();
        second.findViewById(R.id.check_update).performClick();
        assertSame(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void mainScreenChecksAutomaticallyOnceADay() {
        // Building MainActivity alone runs a check and offers the update.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LOG,
                shadowOf(updateDialog()).getMessage().toString());
        // The check stores a positive time stamp of when it ran.
        long checked = AppPrefs.getCheckUpgradeTime(app);
        assertTrue(checked > 0);
        // Moving the stamp back by one keeps it within a day, so the next main screen must not
        // check again and the stored value stays at checked - 1.
        AppPrefs.setCheckUpgradeTime(app, checked - 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(checked - 1, AppPrefs.getCheckUpgradeTime(app));
    }

    @Test
    public void aboutShowsTheCurrentVersion() {
        SettingActivity s = settings();
        s.findViewById(R.id.about_help).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // current_version is a format string filled with the app's own version, 1.0.
        assertEquals(app.getString(R.string.current_version, "1.0"),
                ((TextView) about.findViewById(R.id.current_version)).getText().toString());
    }

    @Test
    public void clearCacheDeletesFilesAndKeepsFolders() throws Exception {
        // A nested folder holding a file, plus a file at the top of the cache directory; clearing
        // must delete both files but keep the folder.
        File dir = new File(app.getCacheDir(), "img");
        dir.mkdirs();
        File inner = new File(dir, "a.png");
        File top = new File(app.getCacheDir(), "b.tmp");
        assertTrue(inner.createNewFile() && top.createNewFile());
        settings().findViewById(R.id.clear_cache).performClick();
        assertFalse(inner.exists() || top.exists());
        assertTrue(dir.isDirectory());
        assertEquals(app.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheAccountAndClosesTheMainScreen() {
        // A stored recommend code, so the test can show that logout removes it.
        AppPrefs.setRecommendCode(app, "R365A");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity s = settings();
        s.findViewById(R.id.logout).performClick();
        assertEquals(WXEntryActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Logout opens the login screen and finishes both the settings screen and the main screen
        // that was already running.
        assertTrue(s.isFinishing() && main.isFinishing());
        assertNull(app.getUserData());
        // A new AccountDbHelper over the stored account must find none; 20 is passed the same way
        // as in AccountDbHelperTest.
        assertNull(new AccountDbHelper(app, 20).loadAccount());
        assertNull(AppPrefs.getRecommendCode(app));
    }

    @Test
    public void logoutFromTheAccountCentreClosesTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountCenterActivity centre = Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
        // Logout from the account centre must close the main screen in the same way.
        centre.findViewById(R.id.logout).performClick();
        assertEquals(WXEntryActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(centre.isFinishing() && main.isFinishing());
        assertNull(app.getUserData());
    }
}
