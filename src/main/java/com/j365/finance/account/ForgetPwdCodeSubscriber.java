/*
 * Handles the reply to a password-reset verification code request. On success it stores the
 * server's code in the fragment, and in every case it shows a success or failure toast.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.IndentifyCode;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class ForgetPwdCodeSubscriber extends Subscriber<IndentifyCode> {

	final GetIndentifyFragment fragment;

	ForgetPwdCodeSubscriber(GetIndentifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		ToastUtils.showToast(fragment.getActivity(), R.string.getidentifycode_fail,
				Toast.LENGTH_SHORT);
		e.printStackTrace();
	}

	@Override
	public void onNext(IndentifyCode result) {
		if (HttpClient.isSuccessCode(result.code)) {
			fragment.sentCode = result.data.msgcode;
			ToastUtils.showToast(fragment.getActivity(),
					R.string.getindentifycode_success, Toast.LENGTH_SHORT);
		} else {
			// Cleared on a failure code so that an earlier code no longer remains. A network error
			// in onError leaves sentCode unchanged.
			fragment.sentCode = null;
			ToastUtils.showToast(fragment.getActivity(),
					R.string.getidentifycode_fail, Toast.LENGTH_SHORT);
		}
	}

}
