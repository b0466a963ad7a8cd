package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

/**
 * Reports the result of a password change on ModifyPasswordActivity. A success code shows a
 * success toast and closes the activity. A failure code or a thrown error shows a failure toast,
 * and the activity stays open.
 */
class ModifyPasswordSubscriber extends Subscriber<Bean> {
	final ModifyPasswordActivity activity;
	
	ModifyPasswordSubscriber(ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Bean bean) {
		if(!HttpClient.isSuccessCode(bean.code)) {
			ToastUtils.showToast(activity, R.string.modify_pwd_fail, Toast.LENGTH_SHORT);
		}else {
			ToastUtils.showToast(activity, R.string.modify_pwd_success, Toast.LENGTH_SHORT);
			// The activity is finished only on the success branch.
			activity.finish();
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		ToastUtils.showToast(activity, R.string.modify_pwd_fail, Toast.LENGTH_SHORT);
	}

	@Override
	public void onCompleted() {
		
	}

}
