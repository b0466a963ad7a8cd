/*
 * ButterKnife binder for GetIndentifyFragment: bind looks up the phone field, code field,
 * send-code button and next-step button by id in the source and casts each into its field, and
 * unbind sets them back to null.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class GetIndentifyFragment$$ViewBinder<T extends GetIndentifyFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is absent, so all four views must
   * be in the inflated layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_phone, "field 'mRegisterPhone'");
    target.mRegisterPhone = finder.castView(view, R.id.register_phone, "field 'mRegisterPhone'");
    view = finder.findRequiredView(source, R.id.identify_code, "field 'mIdentifyCode'");
    target.mIdentifyCode = finder.castView(view, R.id.identify_code, "field 'mIdentifyCode'");
    view = finder.findRequiredView(source, R.id.get_indentify_code, "field 'mGetIndentifyCode'");
    target.mGetIndentifyCode = finder.castView(view, R.id.get_indentify_code, "field 'mGetIndentifyCode'");
    view = finder.findRequiredView(source, R.id.next_step, "field 'mNextStep'");
    target.mNextStep = finder.castView(view, R.id.next_step, "field 'mNextStep'");
  }

  @Override public void unbind(T target) {
    target.mRegisterPhone = null;
    target.mIdentifyCode = null;
    target.mGetIndentifyCode = null;
    target.mNextStep = null;
  }
}
