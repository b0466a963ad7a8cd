/*
 * Shows the start layout, then after a 2000 ms delay runs SplashRunnable, which picks the next
 * screen.
 */
package com.j365.finance;

import android.os.Bundle;
import android.os.Handler;

import com.j365.finance.base.BaseActivity;

public class AppStart extends BaseActivity {

	public final static String TAG = AppStart.class.getSimpleName();
	
	Handler handler;
	Runnable splashRunnable;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_start);
		handler = new Handler();
		splashRunnable = new SplashRunnable(this);
		handler.postDelayed(splashRunnable, 2000);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, a runnable still queued after the activity is destroyed would open the
		// next screen anyway.
		handler.removeCallbacks(splashRunnable);		
	}

}
