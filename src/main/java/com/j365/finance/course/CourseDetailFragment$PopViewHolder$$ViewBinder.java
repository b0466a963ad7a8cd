/*
 * Connects the four views of the share popup into a CourseDetailFragment.PopViewHolder. bind finds
 * each id in the inflated popup view, casts it to the field's type and stores it; unbind nulls the
 * same four fields.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class CourseDetailFragment$PopViewHolder$$ViewBinder<T extends com.j365.finance.course.CourseDetailFragment.PopViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The PopViewHolder constructor reaches this through ButterKnife.bind, passing the popup's
   * inflated view as source.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_wx_session, "field 'mShareWxSession'");
    target.mShareWxSession = finder.castView(view, R.id.share_wx_session, "field 'mShareWxSession'");
    view = finder.findRequiredView(source, R.id.share_wx_time_line, "field 'mShareWxTimeLine'");
    target.mShareWxTimeLine = finder.castView(view, R.id.share_wx_time_line, "field 'mShareWxTimeLine'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mShareWxSession = null;
    target.mShareWxTimeLine = null;
    target.mContent = null;
    target.mRoot = null;
  }
}
