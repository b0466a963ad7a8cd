/*
 * Connects the five view fields of a ModifyNickNameActivity to their layout views by id and casts
 * each to the field's type; unbind sets the same five back to null. bind stops at the first id
 * missing from source, so the fields after it stay unset.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class ModifyNickNameActivity$$ViewBinder<T extends ModifyNickNameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.save, "field 'mSave'");
    // The user_name id feeds the field mNickName; the id and the field name differ, so the layout
    // must keep user_name for this lookup to succeed.
    view = finder.findRequiredView(source, R.id.user_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.user_name, "field 'mNickName'");
  }

  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mSave = null;
    target.mNickName = null;
  }
}
