/*
 * Replaces MyReplyListActivity's reply list with each received ReplyList and refreshes the
 * adapter. Errors are only logged, so the previous list stays on screen.
 */
package com.j365.finance.account;

import com.j365.module.bean.ReplyList;

import rx.Subscriber;

class MyReplyListSubscriber extends Subscriber<ReplyList> {
	final MyReplyListActivity activity;
	
	MyReplyListSubscriber(MyReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(ReplyList bean) {
		activity.replies.clear();
		activity.replies.addAll(bean.data);
		activity.replyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}

	@Override
	public void onCompleted() {
		
	}

}
