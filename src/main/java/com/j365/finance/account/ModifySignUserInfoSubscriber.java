/*
 * Finishes the signature flow after the user-info reload. On a success code it stores the
 * refreshed profile, posts a sticky UpdateResult event and closes the activity. A failure code
 * shows toasts. In every case the progress dialog left open by ModifySignSubscriber is dismissed.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.finance.event.UpdateResult;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class ModifySignUserInfoSubscriber extends Subscriber<UserInfo> {
	final ModifySignActivity activity;
	
	
	ModifySignUserInfoSubscriber(ModifySignActivity activity){
		this.activity = activity;
	}

	@Override
	public void onNext(UserInfo info) {
		activity.progressDialog.dismiss();
		if(HttpClient.isSuccessCode(info.code)) {
			// Keeps the activity's current user id on the stored profile, whatever id the reply
			// carries.
			info.data.userid = activity.userInfo.userid;
			activity.app.updateUserInfo(info.data);
			activity.userInfo = info.data;
			// Because the event is sticky, EventBus keeps it for subscribers that register after
			// this activity has finished.
			EventBus.getDefault().postSticky(new UpdateResult());
			activity.finish();
		}else {
			ToastUtils.showToast(activity, R.string.getuserinfo_fail, Toast.LENGTH_SHORT);
			ToastUtils.showToast(activity, info.msg, Toast.LENGTH_SHORT);
		}
		
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		activity.progressDialog.dismiss();
	}

	@Override
	public void onCompleted() {
		
	}

}
