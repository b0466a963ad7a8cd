/*
 * Maps reply parameters to the add-reply API request, so a chat reply is sent as one step in an Rx
 * chain and the server's Bean result flows on to the next step.
 */
package com.j365.finance.account;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class AddReplyFunc implements Func1<Params.AddReply, Observable<Bean>> {
	final ChatActivity activity;
	
	AddReplyFunc(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<Bean> call(Params.AddReply params) {
		return requestAddReply(params);
	}
	
	private Observable<Bean> requestAddReply(Params.AddReply params) {
		return HttpClient.getInstance().getApiService().addReply(params.getReqData());
	}

}
