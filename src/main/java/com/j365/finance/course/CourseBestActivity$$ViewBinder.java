/*
 * ButterKnife binder for CourseBestActivity. bind looks up each of its five @Bind views by id as a
 * required view and casts it to the field's type, failing with the quoted field description if a
 * view is missing or has the wrong type. unbind sets the same five fields back to null.
 */
package com.j365.finance.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.j365.finance.R;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.PageListView;

public class CourseBestActivity$$ViewBinder<T extends com.j365.finance.course.CourseBestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = (ImageView) finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = (RateLayout) finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.course_list_content, "field 'mCourseListContent'");
    target.mCourseListContent = (FrameLayout) finder.castView(view, R.id.course_list_content, "field 'mCourseListContent'");
    view = finder.findRequiredView(source, R.id.course_list, "field 'mCourseList'");
    target.mCourseList = (PageListView) finder.castView(view, R.id.course_list, "field 'mCourseList'");
  }

  /**
   * Releases the view references so they are not held after unbinding; the fields read null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mCourseListContent = null;
    target.mCourseList = null;
  }
}
