/*
 * Maps password-reset message parameters to the identify-code API request and returns an
 * Observable of IndentifyCode, which ForgetPwdCodeSubscriber consumes. The request body comes from
 * params.getReqData(), and the request runs when the Observable is subscribed.
 */
package com.j365.finance.account;

import com.j365.module.bean.IndentifyCode;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class ForgetPwdMsgFunc implements
		Func1<Params.SendForgetPwdMsg, Observable<IndentifyCode>> {
	final GetIndentifyFragment fragment;

	ForgetPwdMsgFunc(GetIndentifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Observable<IndentifyCode> call(Params.SendForgetPwdMsg params) {
		return requestForgetPwdMsg(params);
	}

	public Observable<IndentifyCode> requestForgetPwdMsg(
			Params.SendForgetPwdMsg params) {
		return HttpClient.getInstance().getApiService().getIdentifyCode(params.getReqData());
	}

}
