/*
 * Connects the four view fields of a CourseSearchActivity to views in the source by id, and nulls
 * them on unbind.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class CourseSearchActivity$$ViewBinder<T extends com.j365.finance.course.CourseSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source and match its field's type; if not, the quoted field name is used
   * in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'mSearchContent'");
    target.mSearchContent = finder.castView(view, R.id.search_content, "field 'mSearchContent'");
    view = finder.findRequiredView(source, R.id.page_list_view, "field 'mPageListView'");
    target.mPageListView = finder.castView(view, R.id.page_list_view, "field 'mPageListView'");
  }

  @Override public void unbind(T target) {
    // Clears the same four fields that bind set.
    target.mSearch = null;
    target.mNavBtn = null;
    target.mSearchContent = null;
    target.mPageListView = null;
  }
}
