package com.j365.finance.wxapi;

import b.ar;
import b.az;
import b.bb;
import b.bg;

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
        final String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                + resp.code + "&grant_type=authorization_code";
        final az request = new bb().a(url).a();
        final b.h call = new ar().a(request);
        String openId = null;
        try {
            final bg response = call.a();
            openId = new JSONObject(response.g().string()).getString("openid");
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        activity.handler.post(new OpenIdCallback(this, openId));
    }
    
}
