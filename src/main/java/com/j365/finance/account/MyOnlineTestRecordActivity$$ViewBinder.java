/*
 * Connects nine views of the MyOnlineTestRecordActivity layout to the activity's fields and nulls
 * them again in unbind. The views are the two tab labels, the view pager, the title-bar parts, the
 * root and the background image. bind finds each id in source and casts it to the field's type.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class MyOnlineTestRecordActivity$$ViewBinder<T extends MyOnlineTestRecordActivity> implements ViewBinder<T> {
  /**
   * findRequiredView stops binding with an error that quotes the field when an id is absent.
   * navigation is the one field here without the m prefix, and unbind must use the same names.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'");
    target.mNavBtn = finder.castView(view, R.id.nav_btn, "field 'mNavBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.fq_combine_test, "field 'mFqCombineTest'");
    target.mFqCombineTest = finder.castView(view, R.id.fq_combine_test, "field 'mFqCombineTest'");
    view = finder.findRequiredView(source, R.id.hazard_test, "field 'mHazardTest'");
    target.mHazardTest = finder.castView(view, R.id.hazard_test, "field 'mHazardTest'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = finder.castView(view, R.id.navigation, "field 'navigation'");
    view = finder.findRequiredView(source, R.id.title_group, "field 'mTitleGroup'");
    target.mTitleGroup = finder.castView(view, R.id.title_group, "field 'mTitleGroup'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.background, "field 'mBackground'");
  }

  /**
   * Clears exactly the nine fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mNavBtn = null;
    target.mTitle = null;
    target.mFqCombineTest = null;
    target.mHazardTest = null;
    target.mViewpager = null;
    target.navigation = null;
    target.mTitleGroup = null;
    target.mRoot = null;
    target.mBackground = null;
  }
}
