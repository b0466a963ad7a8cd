/*
 * Sets TestActivity's mGetCategoryAll to the get_category_all view in bind, failing if the view is
 * missing, and clears the field in unbind.
 */
package com.j365.finance.test;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.get_category_all, "field 'mGetCategoryAll'");
    target.mGetCategoryAll = finder.castView(view, R.id.get_category_all, "field 'mGetCategoryAll'");
  }

  @Override public void unbind(T target) {
    target.mGetCategoryAll = null;
  }
}
