/*
 * Applies one page of courses to the course list screen: a refresh replaces the items and shows
 * the empty view if none came back, and a later page is appended. On failure, a refresh shows the
 * error view and a load-more shows the helper's load-more error. Both retry views start a new
 * refresh.
 */
package com.j365.finance.course;

import com.j365.finance.event.Utils;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class CourseBestSubscriber extends Subscriber<CourseList> {
	final CourseBestActivity activity;
	final boolean isRefresh;
	CourseBestSubscriber(CourseBestActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	@Override
	public void onCompleted() {
		// The loading flag is cleared here on success and in onError on failure, because Rx ends a
		// stream with only one of the two.
		activity.listHelper.setLoading(false);
	}

	@Override
	public void onNext(CourseList list) {
    	StateViews.hideAll(activity.mCourseListContent);
    	if (isRefresh) {
        	activity.listHelper.setItems(list.data);
        	if (Utils.isListEmpty(list.data)) {
        		StateViews.showEmpty(activity.mCourseListContent, new CourseBestEmptyRetryListener(this));
        	}
    	} else {
    		activity.listHelper.addItems(list.data);
    	}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.listHelper.setLoading(false);
		if (isRefresh) { //显示错误
			StateViews.showError(activity.mCourseListContent, new CourseBestErrorRetryListener(this));
		} else { //上拉加载出错
			activity.listHelper.showLoadMoreError();
		}		
	}
	
}
