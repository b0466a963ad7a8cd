/*
 * Handles the QQ authorisation callbacks for WXEntryActivity. The callback that takes an Object
 * reads access_token, expires_in and openid from the JSON reply and passes them to the static
 * tencent object, then asks the activity for the QQ profile. The callback that takes d_2 shows the
 * QQ failure toast and closes the third-party progress; the no-argument one only closes it.
 */
package com.j365.finance.wxapi;

import android.text.TextUtils;
import android.widget.Toast;

import com.j365.finance.R;
import com.callevex.ui.widget.ToastUtils;

import org.json.JSONObject;

class QqAuthListener implements com.tencent.tauth.b_2{
    final WXEntryActivity activity;

    QqAuthListener(WXEntryActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        JSONObject values = (JSONObject)response;
        try {
            String oauth = values.getString("access_token");
            String expires = values.getString("expires_in");
            String openid = values.getString("openid");
            // All three values must be non-empty before any is handed on; a missing key throws
            // JSONException, which the catch absorbs.
            if (!TextUtils.isEmpty(oauth) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openid)) {
                WXEntryActivity.tencent.a(oauth, expires);
                WXEntryActivity.tencent.a(openid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs even after a parse failure or empty values, so the profile fetch is always
        // attempted.
        activity.fetchQqUserInfo();
    }

    @Override
    public void a(com.tencent.tauth.d_2 e) {
        ToastUtils.showToast(activity,R.string.qq_login_fail,Toast.LENGTH_SHORT);
        activity.dismissThirdPlatformProgress();
    }

    @Override
    public void a() {
        activity.dismissThirdPlatformProgress();
    }

}
