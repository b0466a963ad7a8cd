/*
 * Handles the registration reply in RegisterFragment. A success code passes the returned LoginInfo
 * to fetchUserInfo, so the new user is signed in without a separate login. A failure code shows
 * toasts and keeps the fragment. A thrown error also closes the hosting activity.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.LoginInfo;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class RegisterSubscriber extends Subscriber<LoginInfo> {
	final RegisterFragment fragment;
	
	
	RegisterSubscriber(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(LoginInfo loginInfo) {
		fragment.dismissRegisterDialog();
		if(HttpClient.isSuccessCode(loginInfo.code)) {
			fragment.fetchUserInfo(loginInfo);
		}else {
			ToastUtils.showToast(fragment.getActivity(), R.string.register_fail, Toast.LENGTH_SHORT);
			ToastUtils.showToast(fragment.getActivity(), loginInfo.msg, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		fragment.dismissRegisterDialog();
		ToastUtils.showToast(fragment.getActivity(), R.string.register_fail, Toast.LENGTH_SHORT);
		// Only the error path finishes the activity; a server-side failure code leaves the form
		// open.
		fragment.getActivity().finish();
	}

	@Override
	public void onCompleted() {
		
	}

}
