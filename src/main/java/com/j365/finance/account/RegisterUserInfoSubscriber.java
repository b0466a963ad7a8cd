/*
 * Completes sign-in after login or registration. It merges the fetched profile with the userid and
 * token from the earlier LoginInfo, saves it in the app, then navigates to the main screen. The
 * login broadcast goes out once the stream completes.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.UserInfo;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class RegisterUserInfoSubscriber extends Subscriber<UserInfo> {


	final RegisterFragment fragment;
	final LoginInfo loginInfo;

	RegisterUserInfoSubscriber(RegisterFragment fragment, LoginInfo loginInfo) {
		this.fragment = fragment;
		this.loginInfo = loginInfo;
	}

	@Override
	public void onCompleted() {
		// sendLoginBroadcast runs only on normal completion, after onNext has saved the user; the
		// error path skips it.
		fragment.sendLoginBroadcast();

	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		fragment.dismissUserInfoDialog();
		ToastUtils.showToast(fragment.getActivity(), R.string.getuserinfo_fail, Toast.LENGTH_SHORT);
	}

	@Override
	public void onNext(UserInfo info) {
		fragment.dismissUserInfoDialog();
		// The response code is not checked here, so info.data must be present.
		info.data.userid = loginInfo.data.userid;
		info.data.token = loginInfo.data.token;
		fragment.app.saveUserInfo(info.data);
		fragment.gotoMain();
	}

}
