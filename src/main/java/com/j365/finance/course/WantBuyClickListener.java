/*
 * Sends an unpaid user from a VIP grid cell to WantBuyActivity, or shows a toast saying payment is
 * done if the user has already paid.
 */
package com.j365.finance.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.home.WantBuyActivity;
import com.callevex.ui.widget.ToastUtils;

class WantBuyClickListener implements View.OnClickListener {
    final Context context;
    final CourseGridAdapter adapter;

    WantBuyClickListener(CourseGridAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        FApplication app = (FApplication) context.getApplicationContext();
        // Paid status is read again at click time, because the adapter read it only once when it
        // was created and it may have changed since.
        if (app.getUserData().isOrderPayed == 1)
        {
            ToastUtils.showToast(app, R.string.you_have_payed, Toast.LENGTH_SHORT);
        }
        else
        {
            Intent intent = new Intent(context, WantBuyActivity.class);
            context.startActivity(intent);
        }
    }
}
