/*
 * Looks up the seven views CoursePiazzaActivity declares, one required lookup per field, casts
 * each to that field's declared type and sets it on the activity, while unbind resets all seven to
 * null. A missing id or a view of the wrong type makes bind throw, with the quoted field name in
 * the message.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class CoursePiazzaActivity$$ViewBinder<T extends CoursePiazzaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The pager_tab_strip id feeds the field mPagerSlidingTabStrip; the quoted name is the
    // field's, not the id's, so an error message points at the field.
    view = finder.findRequiredView(source, R.id.pager_tab_strip, "field 'mPagerSlidingTabStrip'");
    target.mPagerSlidingTabStrip = finder.castView(view, R.id.pager_tab_strip, "field 'mPagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.course_pager, "field 'mCoursePager'");
    target.mCoursePager = finder.castView(view, R.id.course_pager, "field 'mCoursePager'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
  }

  @Override
  public void unbind(T target) {
    target.mNavigation = null;
    target.mTitle = null;
    target.mPagerSlidingTabStrip = null;
    target.mCoursePager = null;
    target.mSearch = null;
    target.mNavBtn = null;
    target.mContent = null;
  }
}
