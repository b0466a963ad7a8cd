/*
 * Handles the password-change reply inside RegisterFragment. Every path first dismisses the
 * modify-password dialog. A failure code shows toasts and closes the hosting activity. A success
 * either continues into login or closes the activity, depending on the app's pending state.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class RegisterModifyPasswordSubscriber extends Subscriber<Bean> {
	final RegisterFragment fragment;
	
	RegisterModifyPasswordSubscriber(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Bean bean) {
		fragment.dismissModifyPwdDialog();
		if(!HttpClient.isSuccessCode(bean.code)) {
			ToastUtils.showToast(fragment.getActivity(), R.string.modify_pwd_fail, Toast.LENGTH_SHORT);
			ToastUtils.showToast(fragment.getActivity(), bean.msg, Toast.LENGTH_SHORT);
			// The hosting activity is closed even on a failure code, after both toasts.
			fragment.getActivity().finish();
		}else {
			ToastUtils.showToast(fragment.getActivity(), R.string.modify_pwd_success, Toast.LENGTH_SHORT);
			// In mode 2 the user is logged in right after the password change
			if(fragment.app.getPendingState() == 2) {
				// login() starts the LoginFunc and RegisterLoginSubscriber chain.
				fragment.login();
			}else {
				fragment.getActivity().finish();
			}
			
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		fragment.dismissModifyPwdDialog();
		// A thrown error also closes the activity, and it shows no toast.
		fragment.getActivity().finish();
	}

	@Override
	public void onCompleted() {
		
	}

}
