/*
 * Receives the login reply. A failed request shows the login-failure toast. A reply with a
 * non-zero code shows the server's msg. A code of 0 passes the LoginInfo to the activity, which
 * then fetches the user profile. The login progress closes on every path except onCompleted.
 */
package com.j365.finance.wxapi;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class LoginSubscriber extends Subscriber<LoginInfo>{
    final WXEntryActivity activity;
    LoginSubscriber(WXEntryActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showToast(activity,R.string.login_fail,Toast.LENGTH_SHORT);
        activity.dismissLoginProgress();
    }

    @Override
    public void onNext(LoginInfo info) {
        activity.dismissLoginProgress();
        if(HttpClient.isSuccessCode(info.code)){
            activity.fetchUserInfo(info,Params.TYPE_USER);
        }else{
            ToastUtils.showToast(activity,info.msg,Toast.LENGTH_SHORT);
        }
    }

}
