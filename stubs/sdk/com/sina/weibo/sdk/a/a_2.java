// Stand-in for the Weibo SDK's auth info (app key, redirect URL, scope), named a_2 as the app's
// callers name it.
package com.sina.weibo.sdk.a;

import android.content.Context;

public class a_2 {
    public final String appKey;
    public final String scope;

    /**
     * The redirect URL is not kept here, unlike the real auth info.
     */
    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.scope = scope;
    }
}
