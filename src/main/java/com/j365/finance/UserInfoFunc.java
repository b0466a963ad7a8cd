/*
 * Turns user-info params into the API service's getUserInfo observable with the body from
 * getReqData; MainActivity pairs it with UserInfoSubscriber in ApiClient.request.
 */
package com.j365.finance;

import com.j365.module.network.HttpClient;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;

import rx.Observable;
import rx.functions.Func1;

class UserInfoFunc implements Func1<Params.GetUserInfo,Observable<UserInfo>> {
	final MainActivity activity;

	UserInfoFunc(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<UserInfo> call(Params.GetUserInfo userInfo) {
		return HttpClient.getInstance().getApiService().getUserInfo(userInfo.getReqData());
	}
}
