/*
 * ButterKnife binder for InputPhoneFragment: bind looks up the next button, phone field, protocol
 * toggle and protocol icon by id in the source and casts each into its field, and unbind nulls
 * them.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class InputPhoneFragment$$ViewBinder<T extends InputPhoneFragment> implements ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field name when the id is absent from the inflated
   * layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phone_number, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.protocol_flag, "field 'mProtocolFlag'");
    target.mProtocolFlag = finder.castView(view, R.id.protocol_flag, "field 'mProtocolFlag'");
    view = finder.findRequiredView(source, R.id.show_protocol, "field 'mShowProtocol'");
    target.mShowProtocol = finder.castView(view, R.id.show_protocol, "field 'mShowProtocol'");
  }

  @Override public void unbind(T target) {
    target.mNext = null;
    target.mPhoneNumber = null;
    target.mProtocolFlag = null;
    target.mShowProtocol = null;
  }
}
