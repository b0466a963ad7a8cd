/*
 * Binds HazardTestFragment's title, notice and start-button views from the inflated view into the
 * fragment's fields. Each lookup must succeed or the bind fails. unbind clears the three fields
 * when the fragment's view is destroyed.
 */
package com.j365.finance.home;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class HazardTestFragment$$ViewBinder<T extends HazardTestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.announce, "field 'mAnnounce'");
    target.mAnnounce = finder.castView(view, R.id.announce, "field 'mAnnounce'");
    view = finder.findRequiredView(source, R.id.start_test, "field 'mStartTest'");
    target.mStartTest = finder.castView(view, R.id.start_test, "field 'mStartTest'");
    view = finder.findRequiredView(source, R.id.announce_title, "field 'mAnnounceTitle'");
    target.mAnnounceTitle = finder.castView(view, R.id.announce_title, "field 'mAnnounceTitle'");
  }

  @Override public void unbind(T target) {
    target.mAnnounce = null;
    target.mStartTest = null;
    target.mAnnounceTitle = null;
  }
}
