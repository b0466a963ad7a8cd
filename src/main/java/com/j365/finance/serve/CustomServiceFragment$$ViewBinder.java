/*
 * Binds CustomServiceFragment's three views. bind finds each id in source and stores the cast view
 * in the matching field, and unbind sets those fields back to null. The fragment's ButterKnife
 * calls drive it.
 */
package com.j365.finance.serve;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class CustomServiceFragment$$ViewBinder<T extends CustomServiceFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error that findRequiredView raises when the id is absent.
    view = finder.findRequiredView(source, R.id.faq, "field 'mFaq'");
    target.mFaq = finder.castView(view, R.id.faq, "field 'mFaq'");
    view = finder.findRequiredView(source, R.id.leave_word, "field 'mLeaveWord'");
    target.mLeaveWord = finder.castView(view, R.id.leave_word, "field 'mLeaveWord'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override public void unbind(T target) {
    target.mFaq = null;
    target.mLeaveWord = null;
    target.mViewpager = null;
  }
}
