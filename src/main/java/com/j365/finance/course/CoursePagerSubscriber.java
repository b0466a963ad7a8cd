/*
 * Applies one course-list response to a category page. A refresh replaces the list and may show
 * the empty or error view, while a later page is appended or its failure is reported to the pager
 * helper.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class CoursePagerSubscriber extends Subscriber<CourseList> {
    final CoursePagerFragment fragment;
    /**
     * true replaces the list through setData; false appends through addData.
     */
    final boolean refresh;

    CoursePagerSubscriber(CoursePagerFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (refresh)
        {
            fragment.pageListHelper.setLoading(false);
            StateViews.showError(fragment.mContent, fragment.clickListener);
        }
        else
        {
            // A failed later page goes to the helper's onError without showing any state view.
            fragment.pageListHelper.onError();
        }
    }

    @Override
    public void onNext(CourseList courseBeans) {
        fragment.pageListHelper.setLoading(false);
        StateViews.hideAll(fragment.mContent);
        // After a refresh, a null or zero-size list is handed to setData and then covered by the
        // empty view.
        if (refresh) {
            fragment.pageListHelper.setData(courseBeans.data);
            if (courseBeans.data == null || courseBeans.data.size() == 0) {
                StateViews.showEmpty(fragment.mContent, fragment.clickListener);
            }
        } else {
            fragment.pageListHelper.addData(courseBeans.data);
        }
    }
}
