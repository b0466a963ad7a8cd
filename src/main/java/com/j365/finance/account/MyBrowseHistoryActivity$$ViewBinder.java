/*
 * Connects the six views of a MyBrowseHistoryActivity layout to the activity's fields and clears
 * them again. bind looks up each id in source through the finder and casts it to the field's type.
 * unbind sets the same six fields back to null, so both methods must name the same fields.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class MyBrowseHistoryActivity$$ViewBinder<T extends MyBrowseHistoryActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here with the
   * quoted field description in the error, rather than leaving a field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.share_btn, "field 'mShareBtn'");
    target.mShareBtn = finder.castView(view, R.id.share_btn, "field 'mShareBtn'");
    view = finder.findRequiredView(source, R.id.page_list_view, "field 'mPageListView'");
    target.mPageListView = finder.castView(view, R.id.page_list_view, "field 'mPageListView'");
  }

  @Override public void unbind(T target) {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mContent = null;
    target.mShareBtn = null;
    target.mPageListView = null;
  }
}
