/*
 * Checks AccountCenterActivity against StubServer: the profile fields shown for a seed user, and
 * the avatar flow. In that flow a chooser dialog starts a pick or camera Intent, then a crop
 * Intent, and the crop's output file is uploaded. The tests play the other apps by feeding results
 * through receiveResult and by writing the PNG bytes to the file the camera or crop was told to
 * write. Outcomes are read from the application's stored user, the server's user JSON, or the
 * latest toast.
 */
package com.j365.finance.account;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.R;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account centre shows the profile and replaces the avatar with a chosen picture. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterJobsTest {
    /** A 1x1 PNG picture. */
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1,
            0, 0, 0, 1, 8, 2, 0, 0, 0, (byte) 0x90, 'w', 'S', (byte) 0xde, 0, 0, 0, 12, 'I', 'D', 'A', 'T', 8, (byte) 0xd7,
            99, (byte) 0xf8, (byte) 0xcf, (byte) 0xc0, 0, 0, 3, 1, 1, 0, 24, (byte) 0xdd, (byte) 0x8d, (byte) 0xb0, 0, 0, 0, 0,
            'I', 'E', 'N', 'D', (byte) 0xae, 'B', 0x60, (byte) 0x82};

    StubServer server;
    final FApplication app = (FApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // External storage is marked mounted before each test; the crop's output file is expected
        // under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = Given.server();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the Intent of the next activity started for a result, or null when none was started.
     */
    private static Intent next(ShadowActivity shadow) {
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    /** Opens the avatar chooser and takes the album (or camera) row; returns the started Intent. */
    private static Intent choose(AccountCenterActivity a, int row) {
        // Clicking the avatar group is expected to open the chooser as the latest dialog; the
        // chosen row then starts an activity for a result.
        a.findViewById(R.id.avatar_group).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return next(shadowOf(a));
    }

    private static void write(File file, byte[] b) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(b);
        out.close();
    }

    /** Idles long enough for a request started now to have answered. */
    private static void settle() {
        // Waits a fixed second of wall-clock time while idling. This is for checks that nothing
        // changed, where there is no state to wait for.
        final long end = System.currentTimeMillis() + 1000;
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    @Test
    public void aPickedAndCroppedPictureIsUploadedAndShown() throws Exception {
        Given.loggedIn(server, "u1001");
        final AccountCenterActivity a = Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
        assertEquals("Lily Chen", text(a, R.id.nick_name_txt));
        assertEquals("Learning every day", text(a, R.id.sign_txt));
        assertEquals("Guangdong Shenzhen", text(a, R.id.district));
        assertEquals(a.getString(R.string.member_expire, "2016-01-01"), text(a, R.id.member_deadline));
        // The portrait before the upload, so the wait below can notice when it changes.
        final String before = app.getUserData().portrait;

        Intent pick = choose(a, R.id.photo_album);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Plays the gallery returning a content Uri; the activity must then start a crop of that
        // same Uri.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = next(shadowOf(a));
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content://media/external/images/media/7", crop.getData().toString());
        // The crop was handed a file Uri as its output; the test writes the picture there, as a
        // crop app would.
        File avatar = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        assertTrue(avatar.getPath().endsWith("/Android/data/cache/com.j365.finance/avatar.jpg"));
        write(avatar, PNG);
        // The crop's result carries no data, so the activity has to read the output file itself.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);

        // Waits until the stored portrait changes, which means the upload answered and its URL was
        // saved.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return !app.getUserData().portrait.equals(before);
            }
        });
        String portrait = app.getUserData().portrait;
        // The server names a received PNG ".png".
        assertTrue(portrait.endsWith(".png") && server.userJson("u1001").contains(portrait));
        // The avatar view's controller mentions the new URL, so the view is loading the uploaded
        // picture.
        assertTrue(a.mAvatar.getController().toString().contains(portrait));
        // The cropped file is deleted once the upload succeeds.
        assertFalse(avatar.exists());
    }

    /** The media store's scan, which a camera Intent with a file output asks: the file's own Uri. */
    public static class MediaScan extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aCancelledPickOrCropUploadsNothing() throws Exception {
        // Registers MediaScan under the media store authority before the camera row is used.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        Given.loggedIn(server, "u1001");
        AccountCenterActivity a = Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
        // A cancelled pick must start nothing further, so no crop Intent follows.
        shadowOf(a).receiveResult(choose(a, R.id.photo_album), Activity.RESULT_CANCELED, null);
        assertNull(next(shadowOf(a)));

        Intent camera = choose(a, R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture to the camera's output path, as a camera app would, before reporting
        // success.
        write(new File(photo.getPath()), PNG);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = next(shadowOf(a));
        assertEquals(photo, crop.getData());
        shadowOf(a).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // After the cancelled crop, a second passes and the server still holds the original avatar
        // path, so nothing was uploaded.
        settle();
        assertTrue(server.userJson("u1001").contains("/files/avatar/u1001.png"));
    }

    @Test
    public void aCropThatWroteNoFileReportsTheFailedUpload() {
        Given.loggedIn(server, "u1001");
        AccountCenterActivity a = Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
        // The crop reports success, but nothing was written to its output file; the activity must
        // show the upload-failure toast instead.
        shadowOf(a).receiveResult(choose(a, R.id.photo_album), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        shadowOf(a).receiveResult(next(shadowOf(a)), Activity.RESULT_OK, null);
        final String fail = a.getString(R.string.update_avatar_fail);
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return fail.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The failed attempt leaves the server's avatar path unchanged.
        assertTrue(server.userJson("u1001").contains("/files/avatar/u1001.png"));
    }

    @Test
    public void withoutNicknameTheUserNameIsShown() {
        // A freshly registered user has no nickname, so the user name it registered with must show
        // in the nickname field.
        Given.loggedIn(server, server.registerUser("13900000000", "abc123"));
        AccountCenterActivity a = Robolectric.buildActivity(AccountCenterActivity.class).setup().get();
        assertEquals("13900000000", text(a, R.id.nick_name_txt));
    }
}
