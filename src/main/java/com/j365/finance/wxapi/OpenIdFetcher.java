/*
 * Runs on a worker thread started by WXEntryActivity.onResp. It trades the authorization code in
 * the WeChat response for an openid using a blocking OkHttp call. The result, or null, goes to
 * OpenIdCallback through the activity's handler, so the UI work happens on the main thread.
 */
package com.j365.finance.wxapi;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class OpenIdFetcher implements Runnable {

    final WXEntryActivity activity;
    final SendAuth.Resp resp;
    
    OpenIdFetcher(WXEntryActivity activity, SendAuth.Resp resp) {
        this.activity = activity;
        this.resp = resp;
    }
    
    @Override
    public void run() {
        // First fetch the openid and access token etc
        final String url = System.getProperty("j365.wechat.url", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                + resp.code + "&grant_type=authorization_code";
        final Request request = new Request.Builder().url(url).build();
        final Call call = new OkHttpClient().newCall(request);
        String openId = null;
        // Any IO or JSON failure leaves openId null, including a body that has no "openid" key,
        // since getString throws in that case.
        try {
            final Response response = call.execute();
            openId = new JSONObject(response.body().string()).getString("openid");
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Reached on success and after caught failures alike, so the callback always gets a chance
        // to close the progress dialog.
        activity.handler.post(new OpenIdCallback(this, openId));
    }
    
}
