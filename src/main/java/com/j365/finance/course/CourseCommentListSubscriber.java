/*
 * Applies one page of comments to the comment list screen; a refresh replaces the items, and a
 * later page is appended. On failure, a refresh shows the error view and a load-more shows the
 * load-more error.
 */
package com.j365.finance.course;

import com.j365.module.bean.CommentList;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

/**
 * 获取课程评论列表结果更新
 */
class CourseCommentListSubscriber extends Subscriber<CommentList> {
	final CourseCommentListActivity activity;
	final boolean isRefresh;
	CourseCommentListSubscriber(CourseCommentListActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	@Override
	public void onCompleted() {
	}

	@Override
	public void onNext(CommentList list) {
		// onCompleted is empty, so the loading flag is cleared here on success.
		activity.listHelper.setLoading(false);
		StateViews.hideAll(activity.mContent);
		if (isRefresh) {
			// A null reply or null data counts as empty too, so the empty view still appears.
			if (list == null || list.data == null || list.data.isEmpty()) {
				StateViews.showEmpty(activity.mContent, new CourseCommentEmptyRetryListener(this));
			}			
			// With a null reply, null is passed on rather than reading data from it.
			activity.listHelper.setItems(list == null ? null : list.data);
		} else {
			activity.listHelper.addItems(list == null ? null : list.data);
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.listHelper.setLoading(false);
		if (isRefresh) {
			StateViews.showError(activity.mContent, new CourseCommentErrorRetryListener(this));
		} else {
			activity.listHelper.showLoadMoreError();
		}	
	}
	
}
