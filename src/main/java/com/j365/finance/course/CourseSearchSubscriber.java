/*
 * Shows one search response. A refresh replaces the results and shows the no-data view when empty,
 * a later page is appended, and completion or failure ends the helper's loading state.
 */
package com.j365.finance.course;

import com.j365.finance.event.Utils;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class CourseSearchSubscriber extends Subscriber<CourseList> {
    final CourseSearchActivity activity;
    final boolean refresh;

    CourseSearchSubscriber(CourseSearchActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCompleted() {
        // Loading is cleared here rather than in onNext, so it stays set while a page is being
        // applied.
        activity.pageHelper.setLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.pageHelper.setLoading(false);
        if (refresh)
        {
            // A failed fresh search shows the no-data view with no click listener, so it offers no
            // retry.
            StateViews.showEmpty(activity.mSearchContent, activity.noDataText, null);
        }
        else
        {
            activity.pageHelper.onError();
        }
    }

    @Override
    public void onNext(CourseList courseBeans) {
        StateViews.hideAll(activity.mSearchContent);
        if (refresh)
        {
            activity.pageHelper.setData(courseBeans.data);
            if (Utils.isListEmpty(courseBeans.data))
            {
                StateViews.showEmpty(activity.mSearchContent, activity.noDataText, null);
            }
        }
        else
        {
            activity.pageHelper.addData(courseBeans.data);
        }
    }
}
