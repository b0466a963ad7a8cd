/*
 * Settings screen that routes each tap to its action: go back, open the feature guide or about
 * screen, run the application's version check, empty the cache directory, or log out. All six
 * clickable views share one onClick switch keyed on view id. Logout clears the session through the
 * application, posts a LogoutEvent, opens WXEntryActivity and finishes.
 */
package com.j365.finance.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.event.LogoutEvent;
import com.j365.finance.wxapi.WXEntryActivity;
import com.j365.module.bean.VersionInfo;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
  public static final String TAG = SettingActivity.class.getSimpleName();

  private String downloadFormat;
  private Subscriber<VersionInfo> versionSubscription;

  private FApplication app;

  @Bind(R.id.navigation)
  ImageView mNavigation;
  @Bind(R.id.nav_btn)
  RateLayout mNavBtn;
  @Bind(R.id.title)
  TextView mTitle;
  @Bind(R.id.function_introduce)
  LinearLayout mFunctionIntroduce;
  @Bind(R.id.about_help)
  LinearLayout mAboutHelp;
  @Bind(R.id.logout)
  Button mLogout;
  @Bind(R.id.check_update)
  LinearLayout mCheckUpdate;
  @Bind(R.id.clear_cache)
  LinearLayout mClearCache;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setting);
    // Binding must follow setContentView so the eight @Bind ids resolve in the setting layout.
    ButterKnife.bind(this);

    app = (FApplication) getApplication();
    mTitle.setText(R.string.setting);

    downloadFormat = getResources().getString(R.string.download_format);

    // Each of these six views must be registered here for its case in onClick to ever run.
    mNavBtn.setOnClickListener(this);
    mFunctionIntroduce.setOnClickListener(this);
    mAboutHelp.setOnClickListener(this);
    mLogout.setOnClickListener(this);
    mCheckUpdate.setOnClickListener(this);
    mClearCache.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.nav_btn:
        onBackPressed();
        break;
      case R.id.function_introduce:
        openFunctionIntroduce();
        break;
      case R.id.about_help:
        openAbout();
        break;
      case R.id.check_update:
        app.checkVersion(this, true);
        break;
      case R.id.clear_cache:
        // Files under the cache directory are deleted while the folders themselves stay, then a
        // toast confirms.
        File cacheDir = getCacheDir();
        deleteRecursively(cacheDir);
        ToastUtils.showToast(this, R.string.clear_cache_success, Toast.LENGTH_SHORT);
        break;
      case R.id.logout:
        logout();
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (versionSubscription != null) {
      versionSubscription.unsubscribe();
    }
  }

  /**
   * No IS_START extra is added, so the guide screen reads it as false.
   */
  private void openFunctionIntroduce() {
    startActivity(new Intent(this,FunctionIntroduceActivity.class));
  }

  /**
   * Depth first: a directory recurses into each entry, a file is deleted, and a path that does not
   * exist is skipped. For example, cache/a/b.tmp and cache/c.tmp are removed while cache and
   * cache/a remain.
   */
  private void deleteRecursively(File dir) {
    if (dir.exists()) {
      if (dir.isDirectory()) {
        File[] children = dir.listFiles();
        for (int i = 0; i < children.length; i++) {
          deleteRecursively(children[i]);
        }
      } else {
        dir.delete();
      }
    }
  }

  private void openAbout() {
    startActivity(new Intent(this, AboutActivity.class));
  }

  /**
   * Order matters: clear the session, post LogoutEvent so MainActivity closes, open
   * WXEntryActivity, then finish so back cannot return to settings.
   */
  private void logout() {
    app.logout();
    EventBus.getDefault().post(new LogoutEvent());
    startActivity(new Intent(this, WXEntryActivity.class));
    finish();
  }
}
