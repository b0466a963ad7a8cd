/*
 * Binds FaqFragment's list. bind finds faq_list in source and casts it into mFaqList, and unbind
 * sets the field back to null.
 */
package com.j365.finance.serve;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class FaqFragment$$ViewBinder<T extends FaqFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.faq_list, "field 'mFaqList'");
    target.mFaqList = finder.castView(view, R.id.faq_list, "field 'mFaqList'");
  }

  @Override public void unbind(T target) {
    target.mFaqList = null;
  }
}
