/*
 * ButterKnife binder that looks up the list view and the content container of a
 * FQTestRecordFragment by id, stores them in its fields, and clears both again in unbind.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class FQTestRecordFragment$$ViewBinder<T extends FQTestRecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the source has no view with this id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mContent = null;
  }
}
