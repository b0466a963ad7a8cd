/*
 * ButterKnife binder that fills the seven @Bind fields of AddCourseCommentActivity from its layout
 * and clears them again. bind looks up each view by id as a required view, so a layout missing any
 * of these ids fails with the quoted field description in the message. castView then checks that
 * the view has the field's type. unbind sets the same seven fields back to null so the activity no
 * longer holds its views.
 */
package com.j365.finance.course;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.j365.finance.R;
import com.callevex.ui.widget.RateLayout;

public class AddCourseCommentActivity$$ViewBinder<T extends com.j365.finance.course.AddCourseCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned independently of the
    // others.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = (RateLayout) finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = (ImageView) finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = (Button) finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.add_comment, "field 'mAddComment'");
    target.mAddComment = (Button) finder.castView(view, R.id.add_comment, "field 'mAddComment'");
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'mCommentEdit'");
    target.mCommentEdit = (EditText) finder.castView(view, R.id.comment_edit, "field 'mCommentEdit'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mNavBtn = null;
    target.mNavigation = null;
    target.mCancel = null;
    target.mAddComment = null;
    target.mCommentEdit = null;
    target.mRatingbar = null;
  }
}
