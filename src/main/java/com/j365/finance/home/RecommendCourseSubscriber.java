/*
 * Replaces the fragment's recommended courses, makes the section visible and chooses between the
 * empty view and the content. Errors show a retry view that reloads the courses.
 */
package com.j365.finance.home;

import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class RecommendCourseSubscriber extends Subscriber<CourseList>
{
    final HomeFragment fragment;

    RecommendCourseSubscriber(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(CourseList courseList)
    {
        // Clearing before addAll replaces the old data and avoids duplicates on reload; the
        // adapter is notified before the empty check.
        fragment.recommendCourseData.clear();
        fragment.recommendCourseData.addAll(courseList.data);
        fragment.recommendCourseAdapter.notifyDataSetChanged();
        fragment.showRecommendCourses(true);
        // hideLoading runs only when there is data; an empty list shows the empty view with a
        // reload listener instead.
        if (fragment.recommendCourseData.isEmpty())
        {
            StateViews.showEmpty(fragment.mRecommendCourseContent, new RecommendCourseEmptyListener(this));
        } else
        {
            StateViews.hideLoading(fragment.mRecommendCourseContent, false);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        StateViews.showError(fragment.mRecommendCourseContent, new RecommendCourseRetryListener(this));
    }
}
