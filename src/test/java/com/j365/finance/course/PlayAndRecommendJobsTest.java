/*
 * Checks the course player and the recommended-course list under Robolectric. Each test gets a
 * fresh CoursePlayActivity after Given.server() runs, and reaches the VideoView through its
 * Robolectric shadow. Through the shadow the tests set a duration and fire the prepared and error
 * callbacks that a real player would raise. The list test builds its own CourseRecommendActivity
 * and checks only its title and back button.
 */
package com.j365.finance.course;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.j365.finance.Given;
import com.j365.finance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video playback and the recommended-course list, screens that only an Intent opens. */
@RunWith(RobolectricTestRunner.class)
public class PlayAndRecommendJobsTest {
    private CoursePlayActivity play;
    private ShadowVideoView video;

    @Before
    public void setUp() {
        Given.server();
        // Built without an Intent; the first test pins down that the screen then plays test.mp4
        // from external storage.
        play = Robolectric.buildActivity(CoursePlayActivity.class).setup().get();
        // The shadow is what lets the tests set a duration and call the listeners the activity
        // registered on the view.
        video = shadowOf(play.mVideo);
    }

    @Test
    public void playsItsVideoFileWithControls() {
        assertEquals(new File(Environment.getExternalStorageDirectory(), "test.mp4").getAbsolutePath(),
                video.getVideoPath());
        assertTrue(play.mVideo.isPlaying());
        // 125400 ms is 125.4 s, which shows as 02:05 once the fraction of a second is dropped; the
        // label is only filled when the prepared callback below runs.
        video.setDuration(125400);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("02:05", play.mDuration.getText().toString());
        play.mPlayPause.performClick();
        assertFalse(play.mVideo.isPlaying());
        play.mPlayPause.performClick();
        assertTrue(play.mVideo.isPlaying());
    }

    @Test
    public void dragSeeksToTheChosenSecond() {
        video.setDuration(125400);
        video.getOnPreparedListener().onPrepared(null);
        // The touch is opened before moving the bar; the label follows the drag, and the seek is
        // checked after the touch ends.
        play.onStartTrackingTouch(play.mVideoSeekbar);
        // The expected values fit progress read as a percentage of the duration: 33% of 125400 ms
        // is 41382 ms, labelled 00:41 while dragging and sought to the whole second, 41000 ms, on
        // release.
        play.mVideoSeekbar.setProgress(33);
        assertEquals("00:41", play.mPlayTime.getText().toString());
        play.onStopTrackingTouch(play.mVideoSeekbar);
        assertEquals(41000, play.mVideo.getCurrentPosition());
    }

    @Test
    public void tappingTheVideoHidesAndShowsTheControls() {
        assertEquals(View.VISIBLE, play.mMediaControl.getVisibility());
        // Each tap on the content toggles the control bar, so two taps bring it back to visible.
        play.mContent.performClick();
        assertEquals(View.GONE, play.mMediaControl.getVisibility());
        play.mContent.performClick();
        assertEquals(View.VISIBLE, play.mMediaControl.getVisibility());
    }

    @Test
    public void unplayableVideoShowsAnError() {
        // The error callback is called with no player; the activity must answer it with the
        // video_play_error toast.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_play_error),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendListShowsItsTitleAndGoesBack() {
        CourseRecommendActivity list = Robolectric.buildActivity(CourseRecommendActivity.class).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.recommend_course),
                ((TextView) list.findViewById(R.id.title)).getText().toString());
        // isFinishing shows the nav button called finish() on the list.
        list.mNavBtn.performClick();
        assertTrue(list.isFinishing());
    }
}
