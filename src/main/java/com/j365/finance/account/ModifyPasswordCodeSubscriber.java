/*
 * Handles the reply to an identify-code request on the change-password screen. A success code
 * stores the returned msgcode in the activity's identifyCode and shows two toasts: the fixed
 * success text, then the server's msg. Any other code, or an error, shows the failure toast
 * instead.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.IndentifyCode;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class ModifyPasswordCodeSubscriber extends Subscriber<IndentifyCode> {
	final ModifyPasswordActivity activity;
	
	ModifyPasswordCodeSubscriber(ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(IndentifyCode result) {
		if(HttpClient.isSuccessCode(result.code)) {
			activity.identifyCode = result.data.msgcode;
			ToastUtils.showToast(activity, R.string.getindentifycode_success, Toast.LENGTH_SHORT);
			ToastUtils.showToast(activity, result.msg, Toast.LENGTH_SHORT);
		}else {
			ToastUtils.showToast(activity, R.string.getidentifycode_fail, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onError(Throwable e) {
		ToastUtils.showToast(activity, R.string.getidentifycode_fail, Toast.LENGTH_SHORT);
		e.printStackTrace();
	}

	@Override
	public void onCompleted() {
		
	}

}
