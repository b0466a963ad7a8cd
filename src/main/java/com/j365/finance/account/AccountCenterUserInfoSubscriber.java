/*
 * Receives the reply to a user-info request for the account-center screen. On a success code it
 * merges the returned data into the application's stored user, refreshes the activity's cached
 * copy and reloads the avatar. A failure code or an error shows a failure toast instead.
 */
package com.j365.finance.account;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

class AccountCenterUserInfoSubscriber extends rx.Subscriber<UserInfo> {

    final AccountCenterActivity activity;
    AccountCenterUserInfoSubscriber(AccountCenterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(UserInfo info) {
        if (HttpClient.isSuccessCode(info.code)) {
            UserInfo.Data user = activity.app.getUserData();
            // The stored userid overwrites whatever the reply carries, so the saved record keeps
            // the local id.
            info.data.userid = user.userid;
            activity.app.updateUserInfo(info.data);
            // The cached copy is read back from the application after the update, not taken from
            // the raw reply.
            activity.userInfo = activity.app.getUserData();
            activity.loadAvatar();
        } else {
            ToastUtils.showToast(activity, R.string.getuserinfo_fail, Toast.LENGTH_SHORT);
            ToastUtils.showToast(activity, info.msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showToast(activity, R.string.getuserinfo_fail, Toast.LENGTH_SHORT);
    }
}
