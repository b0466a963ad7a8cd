/*
 * Binds WantBuyActivity's six views by resource id and clears them again. bind requires every view
 * to be present and casts it to its field's type; unbind sets each field back to null.
 */
package com.j365.finance.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class WantBuyActivity$$ViewBinder<T extends WantBuyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, and the quoted field name tells which one; castView
    // then assigns the view to the typed field.
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.want_buy, "field 'mWantBuy'");
    target.mWantBuy = finder.castView(view, R.id.want_buy, "field 'mWantBuy'");
    view = finder.findRequiredView(source, R.id.alipay_pay, "field 'mAlipayPay'");
    target.mAlipayPay = finder.castView(view, R.id.alipay_pay, "field 'mAlipayPay'");
    view = finder.findRequiredView(source, R.id.wechat_pay, "field 'mWechatPay'");
    target.mWechatPay = finder.castView(view, R.id.wechat_pay, "field 'mWechatPay'");
  }

  /**
   * Clearing the fields lets the views be released once the target is unbound.
   */
  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mWantBuy = null;
    target.mAlipayPay = null;
    target.mWechatPay = null;
  }
}
