/*
 * Receives the result of the Weibo profile request and opens the recommend-code dialog with the
 * token's b() value, the bundle's userName and three profile fields. On failure it uses the
 * bundle's nick name and passes null for the last two fields. It reaches the activity through the
 * parent WeiboAuthListener.
 */
package com.j365.finance.wxapi;

import android.os.Bundle;

class WeiboUserInfoListener implements com.sina.weibo.sdk.net.h {
    final WeiboAuthListener parent;
    final Bundle bundle;
    WeiboUserInfoListener(WeiboAuthListener parent, Bundle bundle){
        this.parent = parent;
        this.bundle = bundle;
    }

    @Override
    public void a(String response) {
        parent.activity.dismissThirdPlatformProgress();
        com.sina.weibo.sdk.d.a.a_2 user = com.sina.weibo.sdk.d.a.a_2.a(response);
        // When the response parses to null, the progress closes but no dialog opens.
        if(user != null){
            parent.activity.showRecommendCodeDialog(
                    parent.activity.weiboToken.b(),
                    bundle.getString("userName"),
                    user.d,
                    user.A,
                    user.g);
        }
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c_2 e) {
        e.printStackTrace();
        parent.activity.dismissThirdPlatformProgress();
        // Fall back to the data from the auth bundle when the user info request fails
        parent.activity.showRecommendCodeDialog(
                parent.activity.weiboToken.b(),
                bundle.getString("userName"),
                bundle.getString("com.sina.weibo.intent.extra.NICK_NAME"),null,null);
    }
}
