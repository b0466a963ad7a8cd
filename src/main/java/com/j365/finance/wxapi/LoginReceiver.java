/*
 * Reacts to the local "login_action" broadcast that WXEntryActivity registers for. It finishes
 * that activity unless it is already finishing.
 */
package com.j365.finance.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {
    final WXEntryActivity activity;
    
    LoginReceiver(WXEntryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finishSafely();
    }
}
