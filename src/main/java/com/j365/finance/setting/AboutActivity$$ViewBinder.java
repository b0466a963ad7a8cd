/*
 * Butter Knife binder for AboutActivity that finds the navigation image, back button, title and
 * version text by id and stores each in its field; unbind clears the same four fields.
 */
package com.j365.finance.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when an id is absent, and castView fails
    // when the found view does not match the field's type, so the about layout must supply all
    // four ids with matching widgets.
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.current_version, "field 'mCurrentVersion'");
    target.mCurrentVersion = finder.castView(view, R.id.current_version, "field 'mCurrentVersion'");
  }

  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mCurrentVersion = null;
  }
}
