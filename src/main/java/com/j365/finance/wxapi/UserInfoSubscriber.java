/*
 * Finishes login once the user profile arrives. The userid and token from the earlier LoginInfo
 * are copied onto the profile, the app saves it, and the main screen starts. On error the progress
 * closes and a failure toast is shown.
 */
package com.j365.finance.wxapi;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.UserInfo;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber<UserInfo>{
    final WXEntryActivity activity;
    final LoginInfo loginInfo;
    UserInfoSubscriber(WXEntryActivity activity,LoginInfo info){
        super();
        this.activity = activity;
        loginInfo = info;
    }
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.dismissUserInfoProgress();
        ToastUtils.showToast(activity,R.string.getuserinfo_fail,Toast.LENGTH_SHORT);
    }

    @Override
    public void onNext(UserInfo userInfo) {
        // Copied before saveUserInfo so that the stored record carries the login's credentials
        // rather than whatever the profile reply held.
        userInfo.data.userid = loginInfo.data.userid;
        userInfo.data.token = loginInfo.data.token;
        activity.app.saveUserInfo(userInfo.data);
        activity.dismissUserInfoProgress();
        activity.startMainActivity();
    }
}
