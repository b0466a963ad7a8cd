// Stand-in for the QQ connect SDK's entry object, named c_2 as the app's callers name it. Login
// answers the listener on the main thread with an access token, expiry and openid made from the
// app id, scope and a login counter; c() hands this session to com.tencent.connect.a_2.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class c_2 {
    static final AtomicInteger LOGINS = new AtomicInteger();
    static final String EXPIRES_IN = "7776000";

    final String appId;
    String accessToken;
    String expiresIn;
    String openId;

    c_2(String appId) {
        this.appId = appId;
    }

    /**
     * The context is not kept here.
     */
    public static c_2 a(String appId, Context context) {
        return new c_2(appId);
    }

    /**
     * The activity is ignored; no QQ app or login page is shown, unlike the real SDK.
     */
    public void a(Activity activity, String scope, final b_2 listener) {
        final JSONObject answer = new JSONObject();
        try {
            String openId = hex(appId + "|" + scope + "|" + LOGINS.incrementAndGet());
            answer.put("openid", openId);
            answer.put("access_token", hex(openId + "|token"));
            answer.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a((Object) answer);
            }
        });
    }

    // Login answers its listener directly, so no activity result of this SDK is ever pending.
    public static boolean a(int requestCode, int resultCode, Intent data, b_2 listener) {
        return false;
    }

    public void a(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void a(String openId) {
        this.openId = openId;
    }

    public String b() {
        return openId;
    }

    public c_2 c() {
        return this;
    }

    static String hex(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").toUpperCase();
    }
}
