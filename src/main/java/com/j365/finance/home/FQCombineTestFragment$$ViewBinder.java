/*
 * Connects the announcement text and start button of FQCombineTestFragment, and clears them again.
 * Each id is required, so bind throws, naming the field, if the layout lacks it.
 */
package com.j365.finance.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class FQCombineTestFragment$$ViewBinder<T extends FQCombineTestFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.announce, "field 'mAnnounce'");
    target.mAnnounce = finder.castView(view, R.id.announce, "field 'mAnnounce'");
    view = finder.findRequiredView(source, R.id.start_test, "field 'mStartTest'");
    target.mStartTest = finder.castView(view, R.id.start_test, "field 'mStartTest'");
  }

  @Override public void unbind(T target) {
    target.mAnnounce = null;
    target.mStartTest = null;
  }
}
