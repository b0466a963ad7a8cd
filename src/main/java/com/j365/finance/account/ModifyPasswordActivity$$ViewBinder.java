/*
 * Binds the eight view fields of a ModifyPasswordActivity to their layout ids: the navigation bar,
 * the title, the phone, code and password boxes, the get-code button and the modify button. Each
 * view is cast to its declared field type, and unbind sets the same eight fields back to null so
 * the activity no longer refers to its views.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.register_phone, "field 'mRegisterPhone'");
    target.mRegisterPhone = finder.castView(view, R.id.register_phone, "field 'mRegisterPhone'");
    view = finder.findRequiredView(source, R.id.identify_code, "field 'mIdentifyCode'");
    target.mIdentifyCode = finder.castView(view, R.id.identify_code, "field 'mIdentifyCode'");
    // This id must match both the layout and the matching case in ModifyPasswordActivity.onClick.
    view = finder.findRequiredView(source, R.id.get_indentify_code, "field 'mGetIndentifyCode'");
    target.mGetIndentifyCode = finder.castView(view, R.id.get_indentify_code, "field 'mGetIndentifyCode'");
    view = finder.findRequiredView(source, R.id.register_pwd, "field 'mRegisterPwd'");
    target.mRegisterPwd = finder.castView(view, R.id.register_pwd, "field 'mRegisterPwd'");
    // R.id.modify is the submit button, and its click runs modifyPassword in the activity.
    view = finder.findRequiredView(source, R.id.modify, "field 'mModify'");
    target.mModify = finder.castView(view, R.id.modify, "field 'mModify'");
  }

  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mRegisterPhone = null;
    target.mIdentifyCode = null;
    target.mGetIndentifyCode = null;
    target.mRegisterPwd = null;
    target.mModify = null;
  }
}
