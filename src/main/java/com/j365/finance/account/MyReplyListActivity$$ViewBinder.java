/*
 * Connects the navigation image, back button, title and reply list of the MyReplyListActivity
 * layout to the activity's fields, and unbind nulls those four again. Each view is found by id in
 * source, failing on a missing id, and cast to the field's type.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class MyReplyListActivity$$ViewBinder<T extends MyReplyListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.reply_list, "field 'mReplyList'");
    target.mReplyList = finder.castView(view, R.id.reply_list, "field 'mReplyList'");
  }

  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mReplyList = null;
  }
}
