/*
 * Assigns the six view fields of CourseDetailActivity from its layout and clears them again. bind
 * looks up each id with findRequiredView, which throws when the view is missing, and castView
 * turns it into the field's declared type; unbind sets all six fields back to null so the activity
 * no longer holds its views.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field and only appears in the error message when the lookup
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'mCommentList'");
    target.mCommentList = finder.castView(view, R.id.comment_list, "field 'mCommentList'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.share_btn, "field 'mShareBtn'");
    target.mShareBtn = finder.castView(view, R.id.share_btn, "field 'mShareBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mNavigation = null;
    target.mTitle = null;
    target.mNavBtn = null;
    target.mCommentList = null;
    target.mContent = null;
    target.mShareBtn = null;
  }
}
