/*
 * Receives one page of browse-history courses for MyBrowseHistoryActivity. With refresh set, the
 * page replaces the pager's data; otherwise it is appended. A failed refresh shows a retryable
 * error view, and a failed load-more is reported to the pager instead.
 */
package com.j365.finance.account;

import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class BrowseHistorySubscriber extends Subscriber<CourseList> {
	final MyBrowseHistoryActivity activity;
	final boolean refresh;
	
	BrowseHistorySubscriber(MyBrowseHistoryActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onNext(CourseList courses) {
		// Clears any state view left over from an earlier load before the data is shown.
		StateViews.hideAll(activity.mContent);
		if(refresh) {
			activity.pager.setData(courses.data);
			// A null or empty first page still goes to setData, and then the empty view covers the
			// content, with a listener that reloads.
			if(courses.data == null || courses.data.isEmpty()) {
				StateViews.showEmpty(activity.mContent, new BrowseHistoryEmptyRetryListener(this));
			}
		}else {
			activity.pager.appendData(courses.data);
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		// Loading is cleared here as well as in onCompleted, because RxJava calls only one of the
		// two terminal methods.
		activity.pager.setLoading(false);
		if(refresh) {
			StateViews.showError(activity.mContent, new BrowseHistoryRetryListener(this));
		}else {
			activity.pager.onLoadMoreFailed();
		}
	}

	@Override
	public void onCompleted() {
		activity.pager.setLoading(false);
	}

}
