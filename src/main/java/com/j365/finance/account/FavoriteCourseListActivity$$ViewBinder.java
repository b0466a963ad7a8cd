/*
 * ButterKnife binder for FavoriteCourseListActivity: bind finds the navigation icon, back button,
 * title, course list and content frame by id in the source and casts each into the matching field,
 * and unbind sets all five back to null.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class FavoriteCourseListActivity$$ViewBinder<T extends FavoriteCourseListActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the id is absent, so the activity's layout
   * must contain all five views before ButterKnife.bind runs.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.course_list, "field 'mCourseList'");
    target.mCourseList = finder.castView(view, R.id.course_list, "field 'mCourseList'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mCourseList = null;
    target.mContent = null;
  }
}
