/*
 * Finishes a user-info reload on the district screen. The progress dialog is dismissed first in
 * every case. A success code stores the returned data under the current userid and posts an
 * UpdateState event on the default EventBus. A failure shows two toasts: the generic one, then the
 * server message.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.finance.event.UpdateState;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class FetchUserInfoSubscriber extends rx.Subscriber<UserInfo> {
	final ModifyDistrictActivity activity;
	FetchUserInfoSubscriber(ModifyDistrictActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompleted() {
		
	}

	@Override
	public void onNext(UserInfo info) {
		activity.progressDialog.dismiss();
		
		if (HttpClient.isSuccessCode(info.code)) {
			UserInfo.Data user = activity.app.getUserData();
			info.data.userid = user.userid;
			activity.app.updateUserInfo(info.data);
            
			// The event is posted only after the store is updated, so listeners that read the user
			// data see the new values.
			EventBus.getDefault().post(new UpdateState());
		} else {
			ToastUtils.showToast(activity, R.string.getuserinfo_fail, Toast.LENGTH_SHORT);
			ToastUtils.showToast(activity, info.msg, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.progressDialog.dismiss();
	}
}
