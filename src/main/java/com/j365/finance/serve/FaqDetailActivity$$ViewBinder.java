/*
 * Binds FaqDetailActivity's nav button, title, question and detail views. bind looks up each id in
 * source and casts the view into its field, and unbind clears all four fields. It runs from
 * ButterKnife.bind(this) in onCreate, after setContentView has put the layout in place.
 */
package com.j365.finance.serve;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class FaqDetailActivity$$ViewBinder<T extends FaqDetailActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestion'");
    target.mQuestion = finder.castView(view, R.id.question, "field 'mQuestion'");
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail, "field 'mDetail'");
  }

  @Override public void unbind(T target) {
    target.mNavBtn = null;
    target.mTitle = null;
    target.mQuestion = null;
    target.mDetail = null;
  }
}
