/*
 * Handles the server's answer to a posted chat reply: a failure code shows the server's message,
 * while success clears the input box and reloads the conversation.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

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
		// Network errors are only logged, and the typed reply stays in the box.
		e.printStackTrace();
	}

	@Override
	public void onNext(Bean bean) {
		if (!HttpClient.isSuccessCode(bean.code)) {
			ToastUtils.showToast(activity, bean.msg, Toast.LENGTH_SHORT);
			return;
		}
		activity.mReplyContent.setText("");
		activity.loadReplies();
	}

}
