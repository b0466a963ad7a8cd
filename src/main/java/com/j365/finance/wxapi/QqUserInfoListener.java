/*
 * Callback object for WXEntryActivity built on b_2. Every a overload first dismisses the
 * third-platform progress. The d_2 overload also toasts qq_login_fail, and the Object overload
 * reads a nickname from the JSON response and opens the recommend-code dialog with tencent.b() and
 * that nickname.
 */
package com.j365.finance.wxapi;

import android.widget.Toast;

import com.j365.finance.R;
import com.callevex.ui.widget.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener implements com.tencent.tauth.b_2 {
    
    final WXEntryActivity activity;
    
    QqUserInfoListener(WXEntryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a() {
        activity.dismissThirdPlatformProgress();
    }

    @Override
    public void a(com.tencent.tauth.d_2 e) {
        activity.dismissThirdPlatformProgress();
        ToastUtils.showToast(activity, R.string.qq_login_fail, Toast.LENGTH_SHORT);
    }

    @Override
    public void a(Object response) {
        activity.dismissThirdPlatformProgress();
        // The response must be a JSONObject, or this cast throws ClassCastException before the
        // dialog opens.
        JSONObject json = (JSONObject)response;
        String nickname = null;
        try {
            // If "nickname" is absent, getString throws, the trace is printed, and the dialog
            // still opens with a null nickname.
            nickname = json.getString("nickname");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.showRecommendCodeDialog(WXEntryActivity.tencent.b(), null, nickname, null, null);
    }

}
