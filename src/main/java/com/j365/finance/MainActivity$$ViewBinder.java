/*
 * Binds MainActivity's seven view fields to views found by id in the source object and clears them
 * again on unbind. Each view is looked up as required, then cast to the field's declared type. The
 * quoted field description is what ButterKnife reports when a view is absent or has the wrong
 * type. The fields are assigned directly, so they cannot be private in MainActivity.
 */
package com.j365.finance;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContentPager'");
    target.mContentPager = finder.castView(view, R.id.content, "field 'mContentPager'");
    view = finder.findRequiredView(source, R.id.home, "field 'mHome'");
    target.mHome = finder.castView(view, R.id.home, "field 'mHome'");
    view = finder.findRequiredView(source, R.id.custom_service, "field 'mCustomService'");
    target.mCustomService = finder.castView(view, R.id.custom_service, "field 'mCustomService'");
    view = finder.findRequiredView(source, R.id.my, "field 'mMy'");
    target.mMy = finder.castView(view, R.id.my, "field 'mMy'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
  }

  /**
   * Nulling every bound field drops the references to the layout's views once MainActivity calls
   * ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.mContentPager = null;
    target.mHome = null;
    target.mCustomService = null;
    target.mMy = null;
    target.mTitle = null;
    target.mNavigation = null;
    target.mNavBtn = null;
  }
}
