/*
 * Runs the in-app update flow from version check to installer. checkVersion stores the caller's
 * context, limits automatic checks to once a day and sends the installed versionName.
 * VersionCheckSubscriber compares the reply and may call showUpdateDialog, whose confirm button
 * starts a DownloadTask that ends in installApk. The package-private fields are shared with those
 * classes, and the downloading flag makes checkVersion return early while a download runs.
 */
package com.j365.finance.event;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.module.network.ApiClient;
import com.j365.module.bean.Params;
import com.j365.module.bean.VersionInfo;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import rx.Subscriber;

public class VersionChecker {
    public static final String TAG = VersionChecker.class.getSimpleName();

    /**
     * Holds the versionName read in checkVersion; VersionCheckSubscriber compares the server's
     * versionno against it.
     */
    String currentVersion;
    Context context;
    boolean downloading;

    /**
     * Receives the result of the current request; checkVersion unsubscribes the previous one so an
     * older reply no longer reaches the dialogs.
     */
    private Subscriber<VersionInfo> checkSubscriber;
    private ProgressDialog progressDialog;

    String downloadFormat;

    /**
     * The dialog is built with the context current at that time, and then reused on later calls
     * from the same context; checkVersion drops it when the context changes.
     */
    private void showProgress() {
        if (progressDialog == null) {
            String hint = context.getResources().getString(R.string.on_checking_version);
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(hint);
        }
        progressDialog.show();
    }

    final void showUpdateDialog(VersionInfo versionInfo) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context);
        dlg.setTitle(R.string.update_note);
        dlg.setMessage(versionInfo.data.versionlog);
        dlg.setPositiveButton(R.string.update, new UpdateClickListener(this, versionInfo));
        dlg.setNegativeButton(R.string.cancel, null);
        dlg.show();
    }

    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    final void installApk() {
        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/j365/download/zhijiancaishang.apk";
        File file = new File(apkPath);
        // A downloaded archive that fails the signer check is deleted, and no installer is
        // started.
        if (!hasSameSigner(apkPath)) {
            file.delete();
            return;
        }

        Intent intent = new Intent();
        // NEW_TASK is required because the context may not be an Activity when this runs after a
        // download.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        intent.setDataAndType(Uri.fromFile(file), type);
        context.startActivity(intent);
    }

    private boolean hasSameSigner(String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // An archive that cannot be parsed, carries no signatures or belongs to another package
        // fails the check.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs every signature to match, in the same order.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void checkVersion(Context context, boolean isToolbar) {
        if (downloading) {
            return;
        }
        if (checkSubscriber != null) {
            checkSubscriber.unsubscribe();
        }
        // A dialog built for an earlier context is dropped, so showProgress builds a new one for
        // this context.
        if (this.context != context) {
            progressDialog = null;
        }
        this.context = context;
        downloadFormat = this.context.getResources().getString(R.string.download_format);
        // request versionInfo, if have newer version, show update confirm dialog
        if (isToolbar) {
            showProgress();
        } else {
            long lastUpgradeTime = AppPrefs.getCheckUpgradeTime(this.context);
            if (lastUpgradeTime != 0) {
                Date last = new Date(lastUpgradeTime);
                Date now = new Date(System.currentTimeMillis());
                // automatic checks run at most once a day
                if (last.getYear() == now.getYear() && last.getMonth() == now.getMonth() && last.getDate() == now.getDate()) {
                    return;
                }
            }
        }
        // The time is saved before the request, so an automatic check counts for the day even if
        // the request then fails.
        AppPrefs.setCheckUpgradeTime(this.context, System.currentTimeMillis());
        Params.CheckVersion checkVersion = new Params.CheckVersion();
        checkVersion.userid = ((FApplication) this.context.getApplicationContext()).getUserData().userid;
        checkVersion.token = ((FApplication) this.context.getApplicationContext()).getUserData().token;
        checkVersion.type = Params.CheckVersion.TYPE_USER;
        PackageManager pm = this.context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(this.context.getPackageName(), 0);
            checkVersion.versionno = packageInfo.versionName;
            currentVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Any earlier subscriber was unsubscribed above, so this always creates a fresh one
        // carrying the current isToolbar value.
        if (checkSubscriber == null || checkSubscriber.isUnsubscribed()) {
            checkSubscriber = new VersionCheckSubscriber(this, isToolbar);
        }
        ApiClient.request(checkVersion, new VersionRequestFunc(this), checkSubscriber);
    }
}
