/*
 * Counts down the resend delay on the get-code button once per second through the fragment's
 * handler, then re-enables the button.
 */
package com.j365.finance.account;

import com.j365.finance.R;

class IdentifyCountdownTask implements Runnable {
	final GetIndentifyFragment fragment;
	
	IdentifyCountdownTask(GetIndentifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.countdown == 0) {
			if (fragment.mGetIndentifyCode != null) {
				fragment.mGetIndentifyCode.setEnabled(true);
				fragment.mGetIndentifyCode.setText(R.string.get_indentify_code);
			}
			return;
		}
		if (fragment.mGetIndentifyCode != null) {
			fragment.mGetIndentifyCode.setText(String.format(fragment.repeatText, fragment.countdown));
		}
		// The count is shown and then decremented, so starting at 60 shows 60 down to 1 and
		// re-enables the button on the 61st run. The task keeps reposting itself even while the
		// button is null.
		fragment.countdown--;
		fragment.handler.postDelayed(this, 1000);
	}
}
