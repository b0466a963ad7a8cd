/*
 * Connects nine buttons, panels and the title of one exercise page to an ExerciseFragment's
 * fields, and clears them again. bind finds each required id in the source and casts it to the
 * field's type. unbind nulls the same nine fields.
 */
package com.j365.finance.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class ExerciseFragment$$ViewBinder<T extends ExerciseFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing, and the quoted field name appears in that error.
   * The same local view variable is reused for each lookup.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.first_next, "field 'mFirstNext'");
    target.mFirstNext = finder.castView(view, R.id.first_next, "field 'mFirstNext'");
    view = finder.findRequiredView(source, R.id.first_panel, "field 'mFirstPanel'");
    target.mFirstPanel = finder.castView(view, R.id.first_panel, "field 'mFirstPanel'");
    view = finder.findRequiredView(source, R.id.middle_prev, "field 'mMiddlePrev'");
    target.mMiddlePrev = finder.castView(view, R.id.middle_prev, "field 'mMiddlePrev'");
    view = finder.findRequiredView(source, R.id.middle_next, "field 'mMiddleNext'");
    target.mMiddleNext = finder.castView(view, R.id.middle_next, "field 'mMiddleNext'");
    view = finder.findRequiredView(source, R.id.middle_panel, "field 'mMiddlePanel'");
    target.mMiddlePanel = finder.castView(view, R.id.middle_panel, "field 'mMiddlePanel'");
    view = finder.findRequiredView(source, R.id.last_prev, "field 'mLastPrev'");
    target.mLastPrev = finder.castView(view, R.id.last_prev, "field 'mLastPrev'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.last_panel, "field 'mLastPanel'");
    target.mLastPanel = finder.castView(view, R.id.last_panel, "field 'mLastPanel'");
  }

  /**
   * Clears exactly the fields bind sets. ExerciseFragment calls unbind through ButterKnife in
   * onDestroyView, so it stops holding views the fragment no longer shows.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mFirstNext = null;
    target.mFirstPanel = null;
    target.mMiddlePrev = null;
    target.mMiddleNext = null;
    target.mMiddlePanel = null;
    target.mLastPrev = null;
    target.mSubmit = null;
    target.mLastPanel = null;
  }
}
