/*
 * Turns a GetUserInfo parameter object into the user-info network Observable that
 * ModifySignActivity uses after a signature change. call delegates to requestUserInfo, which sends
 * getReqData() through the shared HttpClient API service.
 */
package com.j365.finance.account;

import com.j365.module.bean.Params;
import com.j365.module.bean.Params.GetUserInfo;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class ModifySignUserInfoFunc implements Func1<Params.GetUserInfo, Observable<UserInfo>> {
	
	final ModifySignActivity activity;
	
	ModifySignUserInfoFunc(ModifySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<UserInfo> call(GetUserInfo params) {
		return requestUserInfo(params);
	}
	
	public Observable<UserInfo> requestUserInfo(GetUserInfo getUserInfo) {
		return HttpClient.getInstance().getApiService().getUserInfo(getUserInfo.getReqData());
	}

}
