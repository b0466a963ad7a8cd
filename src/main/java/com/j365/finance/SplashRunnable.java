/*
 * Picks the screen after the start layout. If the installed version name is non-null and differs
 * from the version recorded for the guide, the function introduction opens. Otherwise the login
 * screen opens when no account is loaded, and MainActivity opens when one is. Every path finishes
 * the start activity, so it never stays on the back stack.
 */
package com.j365.finance;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.j365.finance.event.AppPrefs;
import com.j365.finance.setting.FunctionIntroduceActivity;
import com.j365.finance.wxapi.WXEntryActivity;
import com.j365.module.bean.UserInfo;

class SplashRunnable implements Runnable {

	final AppStart activity;
	
	SplashRunnable(AppStart activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PackageManager pm = activity.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
			String ver_name = AppPrefs.getLastGuideVersion(activity);
			// 版本号与记录的不一致时先展示功能介绍
			if (packageInfo.versionName != null && !packageInfo.versionName.equals(ver_name)) {
				FunctionIntroduceActivity.start(activity, true);
				activity.finish();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		FApplication app = (FApplication) activity.getApplication();

		UserInfo.Data user = app.getUserData();
		if (user == null) {
			Intent loginIntent = new Intent(activity, WXEntryActivity.class);
			activity.startActivity(loginIntent);
		} else {
			Intent mainIntent = new Intent(activity, MainActivity.class);
			activity.startActivity(mainIntent);
		}
		activity.finish();
	}

}
