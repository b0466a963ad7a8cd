package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

/**
 * Handles the reply to a signature update. On a success code it chains into loadUserInfo so the
 * stored profile is refreshed. A failure code or an error shows toasts and dismisses the progress
 * dialog.
 */
class ModifySignSubscriber extends Subscriber<Bean> {
	final ModifySignActivity activity;
	
	ModifySignSubscriber(ModifySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Bean bean) {
		if(HttpClient.isSuccessCode(bean.code)) {
			// The progress dialog stays open here; ModifySignUserInfoSubscriber dismisses it once
			// the follow-up user-info request ends.
			activity.loadUserInfo();
		}else {
			ToastUtils.showToast(activity, R.string.modify_fail, Toast.LENGTH_SHORT);
			ToastUtils.showToast(activity, bean.msg, Toast.LENGTH_SHORT);
			activity.progressDialog.dismiss();
		}
		
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.progressDialog.dismiss();
		ToastUtils.showToast(activity, R.string.modify_fail, Toast.LENGTH_SHORT);
	}

	@Override
	public void onCompleted() {
		
	}

}
