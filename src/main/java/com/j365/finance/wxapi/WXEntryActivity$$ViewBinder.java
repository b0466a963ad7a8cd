/*
 * Sets the eight login-screen fields of WXEntryActivity in bind and nulls them all in unbind.
 * Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time.
 * castView fails if a view's type does not match its field.
 */
package com.j365.finance.wxapi;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class WXEntryActivity$$ViewBinder<T extends WXEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone'");
    target.mLoginPhone = finder.castView(view, R.id.login_phone, "field 'mLoginPhone'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'mLoginPwd'");
    target.mLoginPwd = finder.castView(view, R.id.login_pwd, "field 'mLoginPwd'");
    view = finder.findRequiredView(source, R.id.weichat, "field 'mWeichat'");
    target.mWeichat = finder.castView(view, R.id.weichat, "field 'mWeichat'");
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'mForgetPwd'");
    target.mForgetPwd = finder.castView(view, R.id.forget_pwd, "field 'mForgetPwd'");
    // The id modify feeds the field mRegister. The description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.modify, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.modify, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    view = finder.findRequiredView(source, R.id.qq_login, "field 'mQqLogin'");
    target.mQqLogin = finder.castView(view, R.id.qq_login, "field 'mQqLogin'");
    view = finder.findRequiredView(source, R.id.weibo_login, "field 'mWeiboLogin'");
    target.mWeiboLogin = finder.castView(view, R.id.weibo_login, "field 'mWeiboLogin'");
  }

  /**
   * Must clear every field that bind sets, so adding a binding means adding its null-out here too.
   */
  @Override public void unbind(T target) {
    target.mLoginPhone = null;
    target.mLoginPwd = null;
    target.mWeichat = null;
    target.mForgetPwd = null;
    target.mRegister = null;
    target.mLogin = null;
    target.mQqLogin = null;
    target.mWeiboLogin = null;
  }
}
