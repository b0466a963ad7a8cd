/*
 * Connects the four view fields of a CourseRecommendActivity to views in the source by id, and
 * clears them on unbind.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class CourseRecommendActivity$$ViewBinder<T extends com.j365.finance.course.CourseRecommendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of navigation, nav_btn, title or course_list
   * makes bind throw.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // unbind nulls the same four fields that bind filled.
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mCourseList = null;
  }
}
