package com.j365.finance.account;

import com.j365.finance.R;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class ModifyNickNameUserInfoSubscriber extends Subscriber<UserInfo> {
	final ModifyNickNameActivity activity;
	
	
	ModifyNickNameUserInfoSubscriber(ModifyNickNameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onNext(UserInfo t) {
		activity.progressDialog.dismiss();
		if(HttpClient.isSuccessCode(t.code)) {
			t.data.userid = activity.userInfo.userid;
			activity.app.updateUserInfo(t.data);
			activity.userInfo = t.data;
			activity.finish();
		}else {
			ToastUtils.showToast(activity, R.string.getuserinfo_fail, 0);
			ToastUtils.showToast(activity, t.msg, 0);
		}
		
	}

	@Override
	public void onError(Throwable arg0) {
		arg0.printStackTrace();
		activity.progressDialog.dismiss();
		ToastUtils.showToast(activity, R.string.getuserinfo_fail, 0);
	}

	@Override
	public void onCompleted() {
		
	}

}
