/*
 * About screen: sets the title, wires the back button and shows the installed package's version
 * name inside the current_version format string.
 */
package com.j365.finance.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.callevex.ui.widget.RateLayout;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
  public static final String TAG = AboutActivity.class.getSimpleName();

  private String versionFormat;

  @Bind(R.id.navigation)
  ImageView mNavigation;
  @Bind(R.id.nav_btn)
  RateLayout mNavBtn;
  @Bind(R.id.title)
  TextView mTitle;
  @Bind(R.id.current_version)
  TextView mCurrentVersion;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
    // Binding must follow setContentView so the @Bind ids can be found in the about layout.
    ButterKnife.bind(this);
    mNavBtn.setOnClickListener(this);
    mTitle.setText(R.string.about_touch_finance);

    // The format needs one placeholder for the version name; for example "v%s" with versionName
    // "abc" shows "vabc".
    versionFormat = getResources().getString(R.string.current_version);

    PackageManager packageManager = getPackageManager();

    try {
      // If NameNotFoundException is thrown, the version text keeps whatever the layout set.
      PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
      mCurrentVersion.setText(String.format(versionFormat, packageInfo.versionName));
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override public void onClick(View v) {
    // Only the nav button is registered, so the one handled click returns to the previous screen.
    switch (v.getId()) {
      case R.id.nav_btn:
        onBackPressed();
        break;
    }
  }
}
