/*
 * Turns a ModifyPassword parameter object into the password-change network Observable for
 * RegisterFragment's password-reset flow. call delegates to requestModifyPassword, which sends
 * getReqData() through the shared HttpClient API service.
 */
package com.j365.finance.account;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class RegisterModifyPasswordFunc implements Func1<Params.ModifyPassword, Observable<Bean>> {
	final RegisterFragment fragment;
	RegisterModifyPasswordFunc(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Observable<Bean> call(Params.ModifyPassword params) {
		return requestModifyPassword(params);
	}
	
	public Observable<Bean> requestModifyPassword(Params.ModifyPassword params) {
		return HttpClient.getInstance()
				.getApiService()
				.modifyPassword(params.getReqData());
	}
}
