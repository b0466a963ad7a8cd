package com.j365.finance.account;

import com.j365.module.bean.Bean;

import rx.Subscriber;

class AddReplySubscriber extends Subscriber<Bean> {
	final ChatActivity activity;
	
	AddReplySubscriber(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {
		
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}

	@Override
	public void onNext(Bean bean) {
		activity.mReplyContent.setText("");
		activity.loadReplies();
	}

}
