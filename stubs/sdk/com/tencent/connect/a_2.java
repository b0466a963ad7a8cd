// Stand-in for the QQ connect SDK's user-info request, named a_2 as the app's callers name it.
// a(listener) answers on the main thread with the nickname of the signed-in openid, or an error
// when the session holds no openid.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.tauth.b_2;
import com.tencent.tauth.c_2;
import com.tencent.tauth.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    final c_2 session;

    public a_2(Context context, c_2 session) {
        this.session = session;
    }

    public void a(final b_2 listener) {
        final String openId = session.b();
        // No request reaches QQ's servers here; the nickname is made from the openid alone.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(openId)) {
                    listener.a(new d_2("not signed in"));
                    return;
                }
                JSONObject user = new JSONObject();
                try {
                    user.put("nickname", "QQ " + openId.substring(0, 8));
                } catch (JSONException e) {
                    listener.a(new d_2(e.getMessage()));
                    return;
                }
                listener.a((Object) user);
            }
        });
    }
}
