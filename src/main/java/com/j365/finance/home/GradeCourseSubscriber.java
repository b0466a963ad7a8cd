/*
 * Fills the fragment's fine group course list from a CourseList and shows the content, empty or
 * error state in mGradeCourseContent; the empty and retry listeners both reload through this
 * subscriber's fragment.
 */
package com.j365.finance.home;

import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class GradeCourseSubscriber extends Subscriber<CourseList>
{
    final HomeFragment fragment;

    GradeCourseSubscriber(HomeFragment fragment)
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
        StateViews.hideLoading(fragment.mGradeCourseContent, false);
        // Clearing before addAll replaces the old data, so a reload never duplicates entries; the
        // adapter must then be notified.
        fragment.fineGroupData.clear();
        fragment.fineGroupData.addAll(courseList.data);
        fragment.fineGroupAdapter.notifyDataSetChanged();
        // The check runs after the copy, so an empty response shows the empty view and a reload
        // listener.
        if (fragment.fineGroupData.isEmpty())
        {
            StateViews.showEmpty(fragment.mGradeCourseContent, new GradeCourseEmptyListener(this));
        } else
        {
            StateViews.hideEmpty(fragment.mGradeCourseContent);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        StateViews.showError(fragment.mGradeCourseContent, new GradeCourseRetryListener(this));
    }
}
