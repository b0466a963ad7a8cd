/*
 * Watches the nickname field and re-checks after every edit, so typing the original text back
 * turns Save off again.
 */
package com.j365.finance.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables Save once the text differs from the nickname the screen opened with.
 */
class NickNameWatcher implements TextWatcher {
	final ModifyNickNameActivity activity;

	NickNameWatcher(ModifyNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// TextUtils.equals compares contents. With the nickname Ann, typing Anna enables Save, and
		// deleting back to Ann disables it.
		activity.mSave.setEnabled(!TextUtils.equals(s, activity.nickName));
	}

}
