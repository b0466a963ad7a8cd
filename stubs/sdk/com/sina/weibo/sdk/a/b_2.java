// Stand-in for the Weibo SDK's access token, named b_2 as the app's callers name it: a(Bundle)
// reads the authorize answer (null when it holds no uid or token), b() gives the uid.
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    final String uid;

    b_2(String uid) {
        this.uid = uid;
    }

    public static b_2 a(Bundle values) {
        if (values == null || TextUtils.isEmpty(values.getString("uid"))
                || TextUtils.isEmpty(values.getString("access_token"))) {
            return null;
        }
        return new b_2(values.getString("uid"));
    }

    public String b() {
        return uid;
    }
}
