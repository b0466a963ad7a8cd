/*
 * Runs on the activity's handler once OpenIdFetcher is done. It first closes the third-party
 * progress dialog. A null openId then gives a failure toast; otherwise the recommend-code dialog
 * opens with openId as the platform id and null for every profile field.
 */
package com.j365.finance.wxapi;

import android.widget.Toast;

import com.j365.finance.R;
import com.callevex.ui.widget.ToastUtils;

class OpenIdCallback implements Runnable {
    
    final OpenIdFetcher fetcher;
    final String openId;
    
    OpenIdCallback(OpenIdFetcher fetcher, String openId) {
        this.fetcher = fetcher;
        this.openId = openId;
    }
    
    @Override
    public void run() {
        fetcher.activity.dismissThirdPlatformProgress();
        if (openId == null) {
            ToastUtils.showToast(fetcher.activity, R.string.weichat_login_fail, Toast.LENGTH_SHORT);
        } else {
            fetcher.activity.showRecommendCodeDialog(openId, null, null, null, null);
        }
    }
}
