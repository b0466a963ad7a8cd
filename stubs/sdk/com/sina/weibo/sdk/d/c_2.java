// Stand-in for the Weibo SDK's users API, named c_2 as the app's callers name it. a(uid, listener)
// answers on the main thread with the user's JSON (id, screen_name), or an exception when no
// token was given.
package com.sina.weibo.sdk.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.net.h;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    final b_2 token;

    public c_2(Context context, String appKey, b_2 token) {
        this.token = token;
    }

    public void a(final long uid, final h listener) {
        // No request reaches Weibo here; the answer is made from the uid alone.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    listener.a(new com.sina.weibo.sdk.c.c_2("no access token"));
                    return;
                }
                JSONObject user = new JSONObject();
                try {
                    user.put("id", uid);
                    user.put("screen_name", "Weibo " + uid);
                } catch (JSONException e) {
                    listener.a(new com.sina.weibo.sdk.c.c_2(e.getMessage()));
                    return;
                }
                listener.a(user.toString());
            }
        });
    }
}
