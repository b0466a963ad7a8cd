/*
 * Handles a tap on the guide's end button. When the activity's isStart flag is set, it saves the
 * installed version name through AppPrefs. It then calls goToWXEntry if no user data is held, or
 * goToMain if there is. When the flag is clear, it simply behaves like Back.
 */
package com.j365.finance.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.j365.finance.event.AppPrefs;

class GuidePageClickListener implements View.OnClickListener {
    
    final GuidePagerAdapter adapter;
    
    GuidePageClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.activity.isStart) {

            final PackageManager manager = adapter.activity.getPackageManager();
            try {
                // Flag 0 asks for no extra package details. A failed lookup is only printed, so
                // the navigation below still runs even when the version was not saved.
                final PackageInfo info = manager.getPackageInfo(adapter.activity.getPackageName(),
                        0);
                String versionName = info.versionName;
                AppPrefs.setLastGuideVersion(adapter.activity, versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            if (adapter.activity.app.getUserData() == null) {
                adapter.activity.goToWXEntry();
            } else {
                adapter.activity.goToMain();
            }
        } else {
            adapter.activity.onBackPressed();
        }
    }
}
