/*
 * Handles the login reply in RegisterFragment. On a success code it hands the LoginInfo to
 * fetchUserInfo to continue the sign-in. A failure code shows the server's message, and a thrown
 * error shows a generic login-failed toast.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.LoginInfo;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class RegisterLoginSubscriber extends Subscriber<LoginInfo> {
	final RegisterFragment fragment;
	
	RegisterLoginSubscriber(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	

	@Override
	public void onNext(LoginInfo loginInfo) {
		// The dialog is dismissed before the code check, so it closes on both a success and a
		// server-side failure.
		fragment.dismissLoginDialog();
		if(HttpClient.isSuccessCode(loginInfo.code)) {
			fragment.fetchUserInfo(loginInfo);
		}else {
			ToastUtils.showToast(fragment.getActivity(), loginInfo.msg, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		ToastUtils.showToast(fragment.getActivity(), R.string.login_fail, Toast.LENGTH_SHORT);
		fragment.dismissLoginDialog();
	}

	@Override
	public void onCompleted() {
		
	}

}
