/*
 * Binds CoursePagerFragment's content frame and page list view from the inflated view passed as
 * source, throwing if either id is missing, while unbind nulls both fields so the fragment drops
 * its view references.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class CoursePagerFragment$$ViewBinder<T extends CoursePagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.page_list_view, "field 'mPageListView'");
    target.mPageListView = finder.castView(view, R.id.page_list_view, "field 'mPageListView'");
  }

  @Override
  public void unbind(T target) {
    target.mContent = null;
    target.mPageListView = null;
  }
}
