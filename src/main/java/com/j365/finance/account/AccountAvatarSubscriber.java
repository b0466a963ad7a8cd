/*
 * Handles the server reply to an avatar upload on AccountCenterActivity. A success code makes the
 * activity fetch fresh user info. The temporary avatar file is deleted both on completion and on
 * error, and an error also shows a failure toast.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class AccountAvatarSubscriber extends Subscriber<Bean> {
	
	final AccountCenterActivity activity;
	
	AccountAvatarSubscriber(AccountCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {
		activity.deleteAvatarFile();
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.deleteAvatarFile();
		ToastUtils.showToast(activity, R.string.update_avatar_fail, Toast.LENGTH_SHORT);
	}

	@Override
	public void onNext(Bean bean) {
		// A reply with a non-success code is ignored here; only a thrown error produces the
		// failure toast.
		if(HttpClient.isSuccessCode(bean.code)) {
			activity.fetchUserInfo();
		}
	}

}
