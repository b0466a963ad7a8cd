/*
 * Binds the sixteen views of HomeFragment's home layout into the fragment's fields: the scroll
 * container, the shortcut rows, the two course grids with their content frames, the promotion
 * pager and its indicator, the guide, the test button and the swipe-refresh layout. bind runs a
 * find, a cast and an assignment for each; unbind clears every field it set.
 */
package com.j365.finance.home;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails the bind if its id is absent from the inflated layout, so a
   * layout change that drops any of these ids breaks the whole home screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.finance_test, "field 'mFinanceTest'");
    target.mFinanceTest = finder.castView(view, R.id.finance_test, "field 'mFinanceTest'");
    view = finder.findRequiredView(source, R.id.course_piazza, "field 'mCoursePiazza'");
    target.mCoursePiazza = finder.castView(view, R.id.course_piazza, "field 'mCoursePiazza'");
    view = finder.findRequiredView(source, R.id.share_relay, "field 'mShareRelay'");
    target.mShareRelay = finder.castView(view, R.id.share_relay, "field 'mShareRelay'");
    view = finder.findRequiredView(source, R.id.want_buy, "field 'mWantBuy'");
    target.mWantBuy = finder.castView(view, R.id.want_buy, "field 'mWantBuy'");
    view = finder.findRequiredView(source, R.id.fine_group, "field 'mFineGroup'");
    target.mFineGroup = finder.castView(view, R.id.fine_group, "field 'mFineGroup'");
    view = finder.findRequiredView(source, R.id.more_course, "field 'mMoreCourse'");
    target.mMoreCourse = finder.castView(view, R.id.more_course, "field 'mMoreCourse'");
    view = finder.findRequiredView(source, R.id.pager_indicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.pager_indicator, "field 'mPagerIndicator'");
    // The id promotion fills the field mPromotionPager; the id and the field name differ, so
    // renaming either one needs a matching change here.
    view = finder.findRequiredView(source, R.id.promotion, "field 'mPromotionPager'");
    target.mPromotionPager = finder.castView(view, R.id.promotion, "field 'mPromotionPager'");
    view = finder.findRequiredView(source, R.id.grade_course_content, "field 'mGradeCourseContent'");
    target.mGradeCourseContent = finder.castView(view, R.id.grade_course_content, "field 'mGradeCourseContent'");
    view = finder.findRequiredView(source, R.id.recommend_more_course, "field 'mRecommendMoreCourse'");
    target.mRecommendMoreCourse = finder.castView(view, R.id.recommend_more_course, "field 'mRecommendMoreCourse'");
    view = finder.findRequiredView(source, R.id.recommend_course_group, "field 'mRecommendCourseGroup'");
    target.mRecommendCourseGroup = finder.castView(view, R.id.recommend_course_group, "field 'mRecommendCourseGroup'");
    view = finder.findRequiredView(source, R.id.recommend_course_content, "field 'mRecommendCourseContent'");
    target.mRecommendCourseContent = finder.castView(view, R.id.recommend_course_content, "field 'mRecommendCourseContent'");
    view = finder.findRequiredView(source, R.id.recommend_guide, "field 'mRecommendGuide'");
    target.mRecommendGuide = finder.castView(view, R.id.recommend_guide, "field 'mRecommendGuide'");
    view = finder.findRequiredView(source, R.id.go_test, "field 'mGoTest'");
    target.mGoTest = finder.castView(view, R.id.go_test, "field 'mGoTest'");
    // The refresh layout comes last; the fields set earlier are already stored if this lookup
    // fails.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
  }

  /**
   * Every field set in bind is cleared here, so any code that runs after the fragment's view is
   * destroyed must not use these fields.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mFinanceTest = null;
    target.mCoursePiazza = null;
    target.mShareRelay = null;
    target.mWantBuy = null;
    target.mFineGroup = null;
    target.mMoreCourse = null;
    target.mPagerIndicator = null;
    target.mPromotionPager = null;
    target.mGradeCourseContent = null;
    target.mRecommendMoreCourse = null;
    target.mRecommendCourseGroup = null;
    target.mRecommendCourseContent = null;
    target.mRecommendGuide = null;
    target.mGoTest = null;
    target.mRefresh = null;
  }
}
