/*
 * Runs the countdown on the verification-code button in ModifyPasswordActivity. Each run shows the
 * remaining seconds, decrements the shared counter and reposts itself one second later. At zero it
 * re-enables the button and restores its label.
 */
package com.j365.finance.account;

import com.j365.finance.R;

class IdentifyCodeCountdownRunnable implements Runnable {
	
	final ModifyPasswordActivity activity;
	
	IdentifyCodeCountdownRunnable(ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity.countdown == 0) {
			if(activity.mGetIndentifyCode != null) {
				activity.mGetIndentifyCode.setEnabled(true);
				activity.mGetIndentifyCode.setText(R.string.get_indentify_code);
			}
		}else {
			if(activity.mGetIndentifyCode != null) {
				activity.mGetIndentifyCode.setText(String.format(activity.repeatText, activity.countdown));
			}
			// Example: starting from 3, the label shows 3, 2 and 1 a second apart, and the fourth
			// run re-enables the button.
			activity.countdown--;
			activity.handler.postDelayed(this, 1000);
		}
	}
}
