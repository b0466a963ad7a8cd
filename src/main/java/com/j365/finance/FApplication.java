/*
 * Holds process-wide state for the app: the signed-in account, a DataCache, a pending-state
 * integer and a VersionChecker. The account is loaded from AccountDbHelper in onCreate. It is read
 * back from the store after every save or update, and set to null by logout. Other members rely on
 * the store, cache and checker that onCreate creates, so it must run first, as
 * Application.onCreate does before any activity starts.
 */
package com.j365.finance;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.j365.finance.db.DataCache;
import com.j365.finance.event.AppPrefs;
import com.j365.finance.event.VersionChecker;
import com.j365.module.bean.UserInfo;
import com.j365.module.location.AccountDbHelper;

public class FApplication extends Application {
	private static final String TAG = FApplication.class.getSimpleName();

	AccountDbHelper userInfoStore;
	DataCache dataCache;
	UserInfo.Data userData;

	private int pendingState = 0;

	// 用来检测新版本
	private VersionChecker versionChecker;

	public int getPendingState() {
		return pendingState;
	}

	/**
	 * Returns what the store reads back, not the argument, so the cached account always matches
	 * what was written.
	 */
	public UserInfo.Data saveUserInfo(UserInfo.Data newUserInfo) {
		userInfoStore.saveAccount(newUserInfo);
		userData = userInfoStore.loadAccount();
		return userData;
	}

	public void setPendingState(int pendingState) {
		this.pendingState = pendingState;
	}

	/**
	 * 调用检查是否有新版本
	 */
	public void checkVersion(Context context, boolean fromMenu) {
		// Any exception from the checker is printed and swallowed, so a version check never
		// crashes the calling screen.
		try {
			versionChecker.checkVersion(context, fromMenu);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public UserInfo.Data getUserData() {
		return userData;
	}

	public UserInfo.Data updateUserInfo(UserInfo.Data newUserInfo) {
		userInfoStore.updateAccount(newUserInfo);
		userData = userInfoStore.loadAccount();
		return userData;
	}

	public void logout() {
		userInfoStore.clearAccount();
		dataCache.clear();
		userData = null;
		AppPrefs.resetTestState(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// 注册检测版本模块
		versionChecker = new VersionChecker();

		//Fresco初始化设置
		ImagePipelineConfig newConfig = ImagePipelineConfig.newBuilder(this)
				.setDownsampleEnabled(true)
				.build();
		// Fresco must be initialized before any Drawee view is inflated; doing it here runs it
		// before any activity. Downsampling lets decoded images shrink toward their view size.
		Fresco.initialize(this, newConfig);

		com.c.a.b_2.a(false);
		
		userInfoStore = new AccountDbHelper(this, 20);
		userData = userInfoStore.loadAccount();
		dataCache = new DataCache(this);
	}

}
