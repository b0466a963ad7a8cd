/*
 * Positive-button handler for the recommend-code dialog. It holds the platform id and profile
 * values captured when the dialog was built. On click it reads the typed code, shows the login
 * progress and passes everything to loginWithThirdPlatform.
 */
package com.j365.finance.wxapi;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.j365.finance.R;

class RecommendCodeClickListener implements DialogInterface.OnClickListener {
    
    final WXEntryActivity activity;
    final View dialogView;
    final String platformId;
    final String username;
    final String nickname;
    final String portrait;
    final String district;
    
    RecommendCodeClickListener(WXEntryActivity activity, View dialogView, String platformId, 
            String username, String nickname, String portrait, String district) {
        this.activity = activity;
        this.dialogView = dialogView;
        this.platformId = platformId;
        this.username = username;
        this.nickname = nickname;
        this.portrait = portrait;
        this.district = district;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, not when the dialog was built. An empty entry is
        // allowed, and loginWithThirdPlatform then leaves recommcode unset.
        final String recommcode = ((EditText)dialogView
                .findViewById(R.id.recommend_code)).getText().toString();
        activity.showLoginProgress();
        activity.loginWithThirdPlatform(recommcode, platformId, username, nickname, portrait, district);
    }
}
