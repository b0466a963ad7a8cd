/*
 * Replaces the chat activity's reply list with a freshly fetched one, refreshes the adapter and
 * scrolls to the end so the newest message is visible.
 */
package com.j365.finance.account;

import com.j365.module.bean.ReplyList.Data;

import java.util.ArrayList;

import rx.Subscriber;

class ChatListSubscriber extends Subscriber<ArrayList<Data>> {
	final ChatActivity activity;
	
	ChatListSubscriber(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {
		
	}

	@Override
	public void onError(Throwable e) {
		// Errors are only logged, so the old list stays on screen.
		e.printStackTrace();
	}

	@Override
	public void onNext(ArrayList<Data> replylist) {
		activity.replies.clear();
		activity.replies.addAll(0, replylist);
		activity.adapter.notifyDataSetChanged();
		activity.mChatList.setSelection(activity.replies.size());
	}

}
