/*
 * Handles the phone-check reply for the phone-entry fragment and decides where the flow goes next.
 * The progress indicator is dismissed before anything else, on a reply and on an error. A code of
 * 10086 goes to the identify step when a pending state is set. With no pending state it shows a
 * toast and opens WXEntryActivity with the phone. Any other code clears the pending state to 0 and
 * then goes to the identify step.
 */
package com.j365.finance.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.j365.finance.R;
import com.j365.finance.wxapi.WXEntryActivity;
import com.j365.module.bean.CheckMoiblePhoneData;
import com.callevex.ui.widget.ToastUtils;

class CheckPhoneSubscriber extends rx.Subscriber<CheckMoiblePhoneData> {
	final InputPhoneFragment fragment;
	final String phone;
	CheckPhoneSubscriber(InputPhoneFragment fragment, String phone) {
		this.fragment = fragment;
		this.phone = phone;
	}
	
	@Override
	public void onCompleted() {
		
	}

	@Override
	public void onNext(CheckMoiblePhoneData mobilePhoneData) {
		fragment.dismissProgress();

		if(mobilePhoneData.code == 10086){
			int state = fragment.app.getPendingState();
			if(state!= 0) {//忘记密码、修改密码
				fragment.goToIdentify(phone);
			} else {
				Activity activity = fragment.getActivity();
				ToastUtils.showToast(activity, R.string.phone_has_register, Toast.LENGTH_SHORT);
                // getActivity returns null once the fragment is detached, and the launch is
                // skipped in that case.
                if(activity != null){
                    Intent intent = new Intent(activity, WXEntryActivity.class);
                    intent.putExtra("MOBILE_PHONE",phone);
                    activity.startActivity(intent);
                }
			}
		}else {
			// With the state at 0, RegisterFragment's submit later takes the register path rather
			// than the password path.
			fragment.app.setPendingState(0);
			fragment.goToIdentify(phone);
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		fragment.dismissProgress();
	}

}
