/*
 * Turns a Register parameter object into the registration network Observable for RegisterFragment.
 * The reply is a LoginInfo, which RegisterSubscriber uses to continue straight into the user-info
 * step. call delegates to requestRegister, which sends getReqData() through the shared HttpClient
 * API service.
 */
package com.j365.finance.account;

import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.Params;
import com.j365.module.bean.Params.Register;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class RegisterFunc implements Func1<Params.Register, Observable<LoginInfo>> {
	
	final RegisterFragment fragment;
	
	RegisterFunc(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Observable<LoginInfo> call(Register params) {
		return requestRegister(params);
	}
	
	public Observable<LoginInfo> requestRegister(Params.Register params) {
		return HttpClient.getInstance().getApiService().register(params.getReqData());
	}

}
