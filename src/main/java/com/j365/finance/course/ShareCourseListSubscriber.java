/*
 * Applies one page of shared courses to the list: a refresh replaces the items and shows the empty
 * view when nothing or null came back, and a later page is appended. On failure, a refresh shows
 * the error view and a load-more shows the page helper's load-more error.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class ShareCourseListSubscriber extends Subscriber<CourseList> {
	final ShareCourseListActivity activity;
	final boolean isRefresh;
	ShareCourseListSubscriber(ShareCourseListActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	@Override
	public void onCompleted() {
		// The loading flag is cleared here on success and in onError on failure.
		activity.pageHelper.setLoading(false);
	}

	@Override
	public void onNext(CourseList list) {
		StateViews.hideAll(activity.mContent);//隐藏loading
		if (isRefresh) {
			activity.pageHelper.setItems(list.data);
			if (list.data == null || list.data.isEmpty()) {
				StateViews.showEmpty(activity.mContent, new ShareCourseEmptyRetryListener(this));
			}
		} else {
			activity.pageHelper.addItems(list.data);
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.pageHelper.setLoading(false);
		if (isRefresh) { //显示错误
			StateViews.showError(activity.mContent, new ShareCourseErrorRetryListener(this));
		} else {
			activity.pageHelper.showLoadMoreError();
		}		
	}

}
