/*
 * Turns a ModifyAccountInfo parameter object into the account-info update Observable that
 * ModifySignActivity uses to save a new signature. call delegates to requestModifySign, which
 * sends getReqData() through the shared HttpClient API service.
 */
package com.j365.finance.account;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params.ModifyAccountInfo;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class ModifySignFunc implements Func1<ModifyAccountInfo, Observable<Bean>> {
	final ModifySignActivity activity;
	ModifySignFunc(ModifySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<Bean> call(ModifyAccountInfo params) {
		return requestModifySign(params);
	}
	
	public Observable<Bean> requestModifySign(ModifyAccountInfo params) {
		return HttpClient.getInstance()
				.getApiService()
				.modifyAccountInfo(params.getReqData());
	}
}
