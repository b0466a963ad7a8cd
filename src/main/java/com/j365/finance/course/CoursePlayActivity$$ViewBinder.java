/*
 * Connects the eight view fields of a CoursePlayActivity to views in the given source by id, and
 * clears them again on unbind.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class CoursePlayActivity$$ViewBinder<T extends com.j365.finance.course.CoursePlayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is fetched with findRequiredView, which throws if the id is absent, then cast to
   * the field's declared type by castView; the quoted field name appears in either error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are assigned one by one, so a failure at a later id leaves the earlier fields already
    // set.
    view = finder.findRequiredView(source, R.id.video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.video, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.play_pause, "field 'mPlayPause'");
    target.mPlayPause = finder.castView(view, R.id.play_pause, "field 'mPlayPause'");
    view = finder.findRequiredView(source, R.id.play_time, "field 'mPlayTime'");
    target.mPlayTime = finder.castView(view, R.id.play_time, "field 'mPlayTime'");
    view = finder.findRequiredView(source, R.id.video_seekbar, "field 'mVideoSeekbar'");
    target.mVideoSeekbar = finder.castView(view, R.id.video_seekbar, "field 'mVideoSeekbar'");
    view = finder.findRequiredView(source, R.id.duration, "field 'mDuration'");
    target.mDuration = finder.castView(view, R.id.duration, "field 'mDuration'");
    view = finder.findRequiredView(source, R.id.media_control, "field 'mMediaControl'");
    target.mMediaControl = finder.castView(view, R.id.media_control, "field 'mMediaControl'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.play_flag, "field 'mPlayFlag'");
    target.mPlayFlag = finder.castView(view, R.id.play_flag, "field 'mPlayFlag'");
  }

  /**
   * Nulling every field drops the references to the views, so the activity no longer holds them
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mVideo = null;
    target.mPlayPause = null;
    target.mPlayTime = null;
    target.mVideoSeekbar = null;
    target.mDuration = null;
    target.mMediaControl = null;
    target.mContent = null;
    target.mPlayFlag = null;
  }
}
