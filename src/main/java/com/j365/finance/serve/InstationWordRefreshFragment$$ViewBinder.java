/*
 * Butter Knife binder that finds the message input, submit button and paged list view in the
 * fragment's inflated view and stores them in its fields; unbind clears the same three fields.
 */
package com.j365.finance.serve;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class InstationWordRefreshFragment$$ViewBinder<T extends InstationWordRefreshFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so each of these
    // ids must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.page_list_view, "field 'mPageListView'");
    target.mPageListView = finder.castView(view, R.id.page_list_view, "field 'mPageListView'");
  }

  @Override public void unbind(T target) {
    target.mContent = null;
    target.mSubmit = null;
    target.mPageListView = null;
  }
}
