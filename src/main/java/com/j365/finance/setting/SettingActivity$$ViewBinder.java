/*
 * Butter Knife binder for SettingActivity that finds each of its eight views by id, stores it in
 * the matching field, and has unbind clear those same eight fields.
 */
package com.j365.finance.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when an id is absent, so the bound layout
    // must contain all eight ids.
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.function_introduce, "field 'mFunctionIntroduce'");
    target.mFunctionIntroduce = finder.castView(view, R.id.function_introduce, "field 'mFunctionIntroduce'");
    view = finder.findRequiredView(source, R.id.about_help, "field 'mAboutHelp'");
    target.mAboutHelp = finder.castView(view, R.id.about_help, "field 'mAboutHelp'");
    view = finder.findRequiredView(source, R.id.logout, "field 'mLogout'");
    target.mLogout = finder.castView(view, R.id.logout, "field 'mLogout'");
    // castView checks the found view against the field's declared type, so changing a widget type
    // in the layout without changing the field fails at bind time.
    view = finder.findRequiredView(source, R.id.check_update, "field 'mCheckUpdate'");
    target.mCheckUpdate = finder.castView(view, R.id.check_update, "field 'mCheckUpdate'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'mClearCache'");
    target.mClearCache = finder.castView(view, R.id.clear_cache, "field 'mClearCache'");
  }

  /**
   * Only references are dropped here; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mFunctionIntroduce = null;
    target.mAboutHelp = null;
    target.mLogout = null;
    target.mCheckUpdate = null;
    target.mClearCache = null;
  }
}
