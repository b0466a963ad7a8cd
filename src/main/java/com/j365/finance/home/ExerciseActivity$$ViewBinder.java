/*
 * Connects the exercise screen's fourteen views to the matching fields of an ExerciseActivity, and
 * disconnects them again. bind finds each id in the source and casts it to the field's type.
 * unbind sets the same fields back to null.
 */
package com.j365.finance.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

/**
 * Takes any ExerciseActivity subclass as the target, so subclasses fill these same fields.
 */
public class ExerciseActivity$$ViewBinder<T extends ExerciseActivity> implements ViewBinder<T> {
  /**
   * Every field is required. findRequiredView throws if the layout lacks the id, and the quoted
   * field name appears in that error, so any rename in the layout or activity must be made here
   * too. The single local view is reused for each lookup and is only kept through the field
   * assigned from castView.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.exercise_title, "field 'mExerciseTitle'");
    target.mExerciseTitle = finder.castView(view, R.id.exercise_title, "field 'mExerciseTitle'");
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
    view = finder.findRequiredView(source, R.id.option_content, "field 'mOptionContent'");
    target.mOptionContent = finder.castView(view, R.id.option_content, "field 'mOptionContent'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
  }

  /**
   * Clears the same fourteen fields that bind sets. If a bound field is added, it belongs in both
   * methods, or the activity keeps a reference to a view it no longer shows.
   */
  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mExerciseTitle = null;
    target.mFirstNext = null;
    target.mFirstPanel = null;
    target.mMiddlePrev = null;
    target.mMiddleNext = null;
    target.mMiddlePanel = null;
    target.mLastPrev = null;
    target.mSubmit = null;
    target.mLastPanel = null;
    target.mOptionContent = null;
    target.mContent = null;
  }
}
