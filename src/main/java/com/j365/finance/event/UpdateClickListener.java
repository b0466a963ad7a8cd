/*
 * Handles the update dialog's confirm button: it prepares the download folder on external storage
 * and starts a DownloadTask thread for the APK.
 */
package com.j365.finance.event;

import android.content.DialogInterface;
import android.os.Environment;

import com.j365.module.bean.VersionInfo;

import java.io.File;

class UpdateClickListener implements DialogInterface.OnClickListener {
    final VersionChecker checker;
    final VersionInfo info;

    UpdateClickListener(VersionChecker versionChecker, VersionInfo versionInfo) {
        checker = versionChecker;
        info = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This path must match the one installApk reads.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/j365/download/zhijiancaishang.apk";
        File targetFile = new File(filePath);
        File targetDir = targetFile.getParentFile();
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        // The flag is set before the thread starts, so a checkVersion call made during the
        // download returns early.
        checker.downloading = true;
        new Thread(new DownloadTask(this, targetFile)).start();
    }
}
