/*
 * Attaches the views of FQTestActivity's layout to the activity's fields and detaches them again.
 * bind looks up each id in the source, casts the view to the field's type, and stores it on the
 * target. The quoted field name labels the error that the library raises when a required view is
 * missing. unbind sets the same five fields back to null.
 */
package com.j365.finance.home;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class FQTestActivity$$ViewBinder<T extends FQTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of steps does not matter because each id is looked up and assigned on its own; any
   * missing id fails the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.fq_combine_test, "field 'mFqCombineTest'");
    target.mFqCombineTest = finder.castView(view, R.id.fq_combine_test, "field 'mFqCombineTest'");
    view = finder.findRequiredView(source, R.id.hazard_test, "field 'mHazardTest'");
    target.mHazardTest = finder.castView(view, R.id.hazard_test, "field 'mHazardTest'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  /**
   * After this runs, the fields are null, so no code may touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mNavBtn = null;
    target.mTitle = null;
    target.mFqCombineTest = null;
    target.mHazardTest = null;
    target.mViewpager = null;
  }
}
