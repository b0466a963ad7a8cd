/*
 * Connects RegisterActivity's navigation image, back-button layout and title view to their layout
 * ids. bind finds each view as required, naming the field in the failure message if the view is
 * absent, and casts it into the field. unbind clears all three fields.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public  class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
      target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
      view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
      target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
      view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
      target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    }

    @Override public void unbind(T target) {
      target.mNavigation = null;
      target.mNavBtn = null;
      target.mTitle = null;
    }
  }
