/*
 * Turns a Login parameter object into the login network Observable for RegisterFragment's RxJava
 * chain. call delegates to requestLogin, which sends getReqData() through the shared HttpClient
 * API service.
 */
package com.j365.finance.account;

import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.Params;
import com.j365.module.bean.Params.Login;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class LoginFunc implements Func1<Params.Login, Observable<LoginInfo>> {
	
	final RegisterFragment fragment;
	
	LoginFunc(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Observable<LoginInfo> call(Login params) {
		return requestLogin(params);
	}
	
	public Observable<LoginInfo> requestLogin(Params.Login params) {
		return HttpClient.getInstance().getApiService().login(params.getReqData());
	}

}
