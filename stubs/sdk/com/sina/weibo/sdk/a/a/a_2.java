// Stand-in for the Weibo SDK's SSO handler, named a_2 as the app's callers name it. a(listener)
// authorizes and answers the listener on the main thread with a Bundle holding a numeric uid,
// access token, expiry and user name made from the app key, scope and a login counter.
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {
    static final AtomicInteger LOGINS = new AtomicInteger();

    final com.sina.weibo.sdk.a.a_2 authInfo;

    /**
     * The activity is not kept here, so no Weibo app or login page is opened, unlike the real SSO
     * handler.
     */
    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
        this.authInfo = authInfo;
    }

    public void a(final com.sina.weibo.sdk.a.c_2 listener) {
        UUID seed = UUID.nameUUIDFromBytes((authInfo.appKey + "|" + authInfo.scope + "|"
                + LOGINS.incrementAndGet()).getBytes());
        String uid = String.valueOf(1000000000L + Math.floorMod(seed.getMostSignificantBits(),
                9000000000L));
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", Long.toHexString(seed.getLeastSignificantBits()));
        values.putString("expires_in", "157679999");
        values.putString("userName", "wb" + uid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(values);
            }
        });
    }

    // Authorize answers its listener directly, so no activity result of this SDK is ever pending.
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
