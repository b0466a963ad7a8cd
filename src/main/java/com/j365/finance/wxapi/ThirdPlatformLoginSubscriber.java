/*
 * Handles the LoginInfo reply of a third-platform login. A success code hands the reply to
 * fetchUserInfo with 4, and any other code toasts the server's msg. onError prints the trace,
 * hides the login progress and toasts login_fail, while onCompleted hides the progress.
 */
package com.j365.finance.wxapi;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.LoginInfo;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class ThirdPlatformLoginSubscriber extends Subscriber<LoginInfo>{
    final WXEntryActivity activity;
    ThirdPlatformLoginSubscriber( WXEntryActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onCompleted() {
        activity.dismissLoginProgress();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.dismissLoginProgress();
        ToastUtils.showToast(activity, R.string.login_fail,Toast.LENGTH_SHORT);
    }

    @Override
    public void onNext(LoginInfo info) {
        // ApiClient delivers non-zero codes to onNext, so a rejected login lands here as a toast
        // of msg, and onCompleted still hides the progress afterwards.
        if (HttpClient.isSuccessCode(info.code)) {
            activity.fetchUserInfo(info, 4);
        } else {
            ToastUtils.showToast(activity, info.msg, Toast.LENGTH_SHORT);
        }
    }
}
