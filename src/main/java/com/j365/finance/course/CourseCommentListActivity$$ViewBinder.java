/*
 * ButterKnife binder for the six @Bind views of CourseCommentListActivity: share button, paged
 * list, navigation image, title, navigation button and content frame. bind finds each by layout id
 * as a required view and casts it to the field's type. A missing view or one of the wrong type
 * therefore fails at bind time with the quoted field description. unbind nulls the same six
 * fields.
 */
package com.j365.finance.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.j365.finance.R;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.PageListView;

public class CourseCommentListActivity$$ViewBinder<T extends com.j365.finance.course.CourseCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_btn, "field 'mShareBtn'");
    target.mShareBtn = (RateLayout) finder.castView(view, R.id.share_btn, "field 'mShareBtn'");
    view = finder.findRequiredView(source, R.id.page_list_view, "field 'mPageListView'");
    target.mPageListView = (PageListView) finder.castView(view, R.id.page_list_view, "field 'mPageListView'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = (ImageView) finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = (RateLayout) finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (FrameLayout) finder.castView(view, R.id.content, "field 'mContent'");
  }

  /**
   * Leaves the activity without view references; any use of these fields before the next bind
   * reads null.
   */
  @Override public void unbind(T target) {
    target.mShareBtn = null;
    target.mPageListView = null;
    target.mNavigation = null;
    target.mTitle = null;
    target.mNavBtn = null;
    target.mContent = null;
  }
}
