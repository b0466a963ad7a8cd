/*
 * Handles the reply to a district change. On a success code the progress dialog is left open and
 * loadUserInfo runs. On a failure code or an error the dialog is dismissed here and a failure
 * toast is shown. A failure code also shows the server message.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

class ModifyDistrictSubscriber extends rx.Subscriber<Bean> {
	final ModifyDistrictActivity activity;
	ModifyDistrictSubscriber(ModifyDistrictActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompleted() {
	}

	@Override
	public void onNext(Bean bean) {
		if (HttpClient.isSuccessCode(bean.code)) {
			activity.loadUserInfo();
		} else {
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

}
