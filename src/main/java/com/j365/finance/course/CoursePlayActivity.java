/*
 * Plays a video file from external storage in a VideoView, with a custom play/pause button, time
 * labels and a percentage seek bar. Media callbacks, clicks and seek-bar touches all start or stop
 * the shared progressUpdater on handler. It is removed on pause, completion, error, touch start
 * and destroy, and posted again on prepare, resume and touch release. All positions are handled in
 * whole seconds.
 */
package com.j365.finance.course;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.callevex.ui.widget.ToastUtils;

import java.io.File;

public class CoursePlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	public static final String TAG = CoursePlayActivity.class.getSimpleName();
	@Bind(R.id.video)
	VideoView mVideo;
	@Bind(R.id.play_pause)
	FrameLayout mPlayPause;
	@Bind(R.id.play_time)
	TextView mPlayTime;
	@Bind(R.id.video_seekbar)
	SeekBar mVideoSeekbar;
	@Bind(R.id.duration)
	TextView mDuration;
	@Bind(R.id.media_control)
	LinearLayout mMediaControl;
	@Bind(R.id.content)
	FrameLayout mContent;
	@Bind(R.id.play_flag)
	ImageView mPlayFlag;
	/**
	 * Total length in whole seconds; it stays 0 until onPrepared, which is why updateProgress
	 * checks it before dividing.
	 */
	private long duration;
	private boolean controlsVisible;
	private Runnable progressUpdater = new PlayProgressRunnable(this);
	/**
	 * True while the user drags the seek bar, so onProgressChanged reacts only to drags.
	 */
	private boolean seeking;

	Handler handler;
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.content:
			setControlsVisible(!controlsVisible);
			
			break;
		case R.id.play_pause:
			if(mVideo.isPlaying()) {
				mVideo.pause();
				mPlayFlag.setBackgroundResource(R.drawable.play);
				handler.removeCallbacks(progressUpdater);
			} else {
				mVideo.start();
				mPlayFlag.setBackgroundResource(R.drawable.pause);
				handler.post(progressUpdater);
			}
			break;
		}
	}



	private void updateDurationText() {
		// For 185 s, min is 3 and sec is 5, shown as 03:05; minutes are not wrapped into hours.
		long sec = duration % 60;
		long min = duration / 60;
		mDuration.setText(String.format("%02d:%02d", min, sec));
	}
	
	/**
	 * position is the current position in seconds, while duration is the total. The seek bar runs
	 * 0–100, so 45 s of 180 s gives 25.
	 */
	final void updateProgress(long position, boolean updateSeekbar) {
		long sec = position % 60;
		long min = position / 60;
		mPlayTime.setText(String.format("%02d:%02d", min, sec));
		
		if(updateSeekbar) {
			if(this.duration != 0) {
				// The int cast truncates: 1 s of 180 s gives 0.55, so the bar shows 0.
				mVideoSeekbar.setProgress((int)(position * 100f / this.duration));
			} else {
				mVideoSeekbar.setProgress(0);
			}
		}
	}

	private void setControlsVisible(boolean visible) {
		controlsVisible = visible;
		mMediaControl.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		handler.removeCallbacks(progressUpdater);
		mPlayFlag.setBackgroundResource(R.drawable.play);
		updateProgress(mVideo.getCurrentPosition() / 1000, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_play);
		ButterKnife.bind(this);
		
		File videoFile = new File(Environment.getExternalStorageDirectory() + File.separator + "test.mp4");
		
		// Created before any listener is registered, since every callback here posts to it or
		// clears it.
		handler = new Handler();
		
		mVideo.setVideoPath(videoFile.getAbsolutePath());
		mVideo.start();
		
		mVideo.setOnPreparedListener(this);
		mVideo.setOnErrorListener(this);
		mVideo.setOnCompletionListener(this);

		mVideoSeekbar.setOnSeekBarChangeListener(this);
		
		mContent.setOnClickListener(this);
		mPlayPause.setOnClickListener(this);
		// controlsVisible starts false, so this shows the controls when the screen opens.
		setControlsVisible(!controlsVisible);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(progressUpdater);
	}


	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		ToastUtils.showToast(this, R.string.video_play_error, Toast.LENGTH_SHORT);
		handler.removeCallbacks(progressUpdater);
		// Returning false reports the error as not handled to the media framework.
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// getDuration is in milliseconds, and integer division drops the remainder, so 185900 ms
		// gives 185.
		duration = mVideo.getDuration() / 1000;
		updateDurationText();
		
		// Removing first leaves a single pending updater even if one was already posted.
		handler.removeCallbacks(progressUpdater);
		handler.post(progressUpdater);
		mPlayFlag.setBackgroundResource(R.drawable.pause);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seeking) {
			// Only the time label follows the drag, since the bar already shows the user's
			// position; progress 50 of 180 s shows 01:30.
			updateProgress((long) (duration * progress / 100f), false);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		seeking = true;
		handler.removeCallbacks(progressUpdater);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		seeking = false;
		int progress = seekBar.getProgress();
		// progress is a percentage, duration is in seconds
		mVideo.seekTo((int) (duration * progress / 100f) * 1000);
		mVideo.start();
		// At 100 the flag icon is left unchanged.
		if(progress != 100)
			mPlayFlag.setBackgroundResource(R.drawable.pause);
		handler.post(progressUpdater);
	}


}
