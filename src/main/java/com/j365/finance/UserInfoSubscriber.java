/*
 * Applies the profile returned by the server to the app's cached account.
 */
package com.j365.finance;

import com.j365.module.bean.UserInfo;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber<UserInfo> {
	final MainActivity activity;

	UserInfoSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {
		
	}

	@Override
	public void onNext(UserInfo userInfo) {
		UserInfo.Data origin = activity.app.getUserData();
		// The cached userid overwrites the response's userid before storing, so the stored account
		// keeps its local id.
		userInfo.data.userid = origin.userid;
		activity.app.updateUserInfo(userInfo.data);
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}
}
