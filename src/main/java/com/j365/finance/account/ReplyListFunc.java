/*
 * Turns a GetCustomerReplyList parameter object into the reply-list network Observable for
 * MyReplyListActivity. call delegates to requestReplyList, which sends getReqData() through the
 * shared HttpClient API service. MyReplyListSubscriber handles the result.
 */
package com.j365.finance.account;

import com.j365.module.bean.Params;
import com.j365.module.bean.Params.GetCustomerReplyList;
import com.j365.module.bean.ReplyList;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class ReplyListFunc implements Func1<Params.GetCustomerReplyList, Observable<ReplyList>> {
	final MyReplyListActivity activity;
	
	ReplyListFunc(MyReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<ReplyList> call(GetCustomerReplyList params) {
		return requestReplyList(params);
	}
	
	public Observable<ReplyList> requestReplyList(Params.GetCustomerReplyList params) {
		return HttpClient.getInstance()
				.getApiService()
				.getCustomerReplyList(params.getReqData());
	}
}
