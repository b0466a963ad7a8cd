/*
 * Maps identify-code parameters for the register flow to the API call's Observable, so an Rx chain
 * can use it as a Func1. call forwards to requestIdentifyCode, which sends the body built by
 * getReqData.
 */
package com.j365.finance.account;

import com.j365.module.bean.IndentifyCode;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class RegisterCodeFunc implements Func1<Params.GetIdentifyCode, Observable<IndentifyCode>> {
	final GetIndentifyFragment fragment;

	RegisterCodeFunc(GetIndentifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Observable<IndentifyCode> call(Params.GetIdentifyCode params) {
		return requestIdentifyCode(params);
	}

	public Observable<IndentifyCode> requestIdentifyCode(Params.GetIdentifyCode params) {
		return HttpClient.getInstance().getApiService().getIdentifyCode(params.getReqData());
	}

}
