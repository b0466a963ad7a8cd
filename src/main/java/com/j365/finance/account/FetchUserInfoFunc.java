/*
 * Maps user-info parameters for the district screen to the API service's getUserInfo observable,
 * turning them into request data on each call.
 */
package com.j365.finance.account;

import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.HttpClient;

class FetchUserInfoFunc implements rx.functions.Func1<Params.GetUserInfo, rx.Observable<UserInfo>> {
	final ModifyDistrictActivity activity;
	FetchUserInfoFunc(ModifyDistrictActivity activity) {
		this.activity = activity;
	}
	@Override
	public rx.Observable<UserInfo> call(Params.GetUserInfo params) {
		return HttpClient.getInstance().getApiService().getUserInfo(params.getReqData());
	}

}
