/*
 * Maps identify-code request parameters to the Observable of the identify-code API call, so an Rx
 * chain can use it as a Func1. call just forwards to requestIdentifyCode, which sends the body
 * built by getReqData through the shared HttpClient's service.
 */
package com.j365.finance.account;

import com.j365.module.bean.IndentifyCode;
import com.j365.module.bean.Params;
import com.j365.module.bean.Params.GetIdentifyCode;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class ModifyPasswordCodeFunc implements Func1<Params.GetIdentifyCode, Observable<IndentifyCode>> {
	
	final ModifyPasswordActivity activity;
	
	ModifyPasswordCodeFunc(ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<IndentifyCode> call(GetIdentifyCode params) {
		return requestIdentifyCode(params);
	}
	
	public Observable<IndentifyCode> requestIdentifyCode(GetIdentifyCode getIdentifyCode) {
		return HttpClient.getInstance()
				.getApiService()
				.getIdentifyCode(getIdentifyCode.getReqData());
	}
}
