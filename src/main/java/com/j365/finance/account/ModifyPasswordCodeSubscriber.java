package com.j365.finance.account;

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
	public void onNext(IndentifyCode t) {
		if(HttpClient.isSuccessCode(t.code)) {
			activity.identifyCode = t.data.msgcode;
			ToastUtils.showToast(activity, R.string.getindentifycode_success, 0);
			ToastUtils.showToast(activity, t.msg, 0);
		}else {
			ToastUtils.showToast(activity, R.string.getidentifycode_fail, 0);
		}
	}

	@Override
	public void onError(Throwable arg0) {
		ToastUtils.showToast(activity, R.string.getidentifycode_fail, 0);
		arg0.printStackTrace();
	}

	@Override
	public void onCompleted() {
		
	}

}
