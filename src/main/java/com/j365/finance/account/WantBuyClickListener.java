/*
 * Sends unpaid users to the purchase screen when they tap a charged course's button, or tells them
 * they have already paid.
 */
package com.j365.finance.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.home.WantBuyActivity;
import com.callevex.ui.widget.ToastUtils;

class WantBuyClickListener implements View.OnClickListener {
	final FineCourseAdapter adapter;
	final Context context;
	
	WantBuyClickListener(FineCourseAdapter adapter, Context context) {
		this.adapter = adapter;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		FApplication app = (FApplication) context.getApplicationContext();
		// Payment status is read again at click time, so a user who paid after the adapter was
		// built gets the toast instead of a second purchase screen.
		if (app.getUserData().isOrderPayed == 1) {
			ToastUtils.showToast(app, R.string.you_have_payed, Toast.LENGTH_SHORT);
		} else {
			Intent intent = new Intent(context, WantBuyActivity.class);
			context.startActivity(intent);
		}
	}
	
}
