/*
 * Receives one page of favourite courses for the list activity, and isRefresh decides whether the
 * page replaces the list or is appended to it. Every outcome clears the loader's loading flag, and
 * both retry views reload as a refresh.
 */
package com.j365.finance.account;

import com.j365.finance.event.Utils;
import com.j365.module.bean.FavoriteCourse;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class FavoriteCourseSubscriber extends Subscriber<FavoriteCourse> {

	final FavoriteCourseListActivity activity;
	final boolean isRefresh;

	FavoriteCourseSubscriber(FavoriteCourseListActivity activity,
			boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onCompleted() {
		activity.pageLoader.setLoading(false);
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.pageLoader.setLoading(false);
		// A failed refresh has no list to keep, so the full error view with retry appears. A
		// failed append keeps its rows and only marks load-more as failed.
		if (isRefresh) {
			StateViews.showError(activity.mContent,
					new FavoriteErrorRetryListener(FavoriteCourseSubscriber.this));
		} else {
			activity.pageLoader.loadMoreFailed();
		}
	}

	@Override
	public void onNext(FavoriteCourse courses) {
		// Hides any error or empty view left from an earlier attempt.
		StateViews.hideAll(activity.mContent);
		if (isRefresh) {
			activity.pageLoader.setData(courses.data);
			if (Utils.isListEmpty(courses.data)) {
				StateViews.showEmpty(activity.mContent,
						new FavoriteEmptyRetryListener(FavoriteCourseSubscriber.this));
			}
		} else {
			activity.pageLoader.addData(courses.data);
		}
	}
}
