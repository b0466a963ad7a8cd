/*
 * Handles the Weibo authorisation result. The token built from the returned Bundle is stored on
 * the activity; when it is present, its b() value is parsed as a long uid to request the user
 * profile, and WeiboUserInfoListener answers that request. A null token, the error callback and
 * the no-argument callback all close the third-party progress; only the error callback also shows
 * a toast.
 */
package com.j365.finance.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.j365.finance.R;
import com.callevex.ui.widget.ToastUtils;

class WeiboAuthListener implements com.sina.weibo.sdk.a.c_2{
    final WXEntryActivity activity;
    WeiboAuthListener(WXEntryActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(final Bundle bundle) {
        activity.weiboToken = com.sina.weibo.sdk.a.b_2.a(bundle);
        if (activity.weiboToken != null) {
            com.sina.weibo.sdk.d.c_2 weiboApi = new com.sina.weibo.sdk.d.c_2(activity, "YOUR_WEIBO_APP_KEY",activity.weiboToken);
            long uid = Long.parseLong(activity.weiboToken.b());
            weiboApi.a(uid, new WeiboUserInfoListener(this,bundle));
        }else{
            activity.dismissThirdPlatformProgress();
        }
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c_2 e) {
        activity.dismissThirdPlatformProgress();
        ToastUtils.showToast(activity,R.string.weibo_login_fail,Toast.LENGTH_SHORT);
    }

    @Override
    public void a() {
        activity.dismissThirdPlatformProgress();
    }
}
