/*
 * Butter Knife binder for FunctionIntroduceActivity that finds the guide ViewPager and its page
 * indicator by id and stores them in the matching fields; unbind clears both.
 */
package com.j365.finance.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class FunctionIntroduceActivity$$ViewBinder<T extends FunctionIntroduceActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // A missing id or a mismatched widget type fails here at bind time.
    view = finder.findRequiredView(source, R.id.function_page, "field 'mFunctionPage'");
    target.mFunctionPage = finder.castView(view, R.id.function_page, "field 'mFunctionPage'");
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
    target.mPageIndicator = finder.castView(view, R.id.page_indicator, "field 'mPageIndicator'");
  }

  @Override public void unbind(T target) {
    target.mFunctionPage = null;
    target.mPageIndicator = null;
  }
}
