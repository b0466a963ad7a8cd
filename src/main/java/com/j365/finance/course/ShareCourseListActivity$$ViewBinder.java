/*
 * Connects the five view fields of a ShareCourseListActivity to views in the source by id, and
 * clears them on unbind.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class ShareCourseListActivity$$ViewBinder<T extends com.j365.finance.course.ShareCourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mContent, navigation, nav_btn, title and course_list must all exist; findRequiredView throws
    // on the first missing id and castView on a type mismatch.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.course_list, "field 'mCourseList'");
    target.mCourseList = finder.castView(view, R.id.course_list, "field 'mCourseList'");
  }

  @Override public void unbind(T target) {
    // Nulling all five fields releases the view references held by the activity.
    target.mContent = null;
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mCourseList = null;
  }
}
