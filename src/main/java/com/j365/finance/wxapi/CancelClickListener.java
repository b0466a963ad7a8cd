/*
 * Negative-button handler for the recommend-code dialog. Its onClick has no body, so pressing
 * cancel only closes the dialog and starts no login.
 */
package com.j365.finance.wxapi;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    
    final WXEntryActivity activity;
    
    CancelClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
