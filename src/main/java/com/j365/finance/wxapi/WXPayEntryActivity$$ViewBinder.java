/*
 * Sets WXPayEntryActivity's mResult to the required result view, cast to the field's type, and
 * clears it in unbind.
 */
package com.j365.finance.wxapi;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result, "field 'mResult'");
    target.mResult = finder.castView(view, R.id.result, "field 'mResult'");
  }

  @Override public void unbind(T target) {
    target.mResult = null;
  }
}
