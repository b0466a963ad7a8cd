package com.j365.finance.event;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.VersionInfo;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

/**
 * The "latest version" toast appears only for checks started from the toolbar (isToolbar).
 */
class VersionCheckSubscriber extends Subscriber<VersionInfo> {
    final VersionChecker checker;
    final boolean isToolbar;

    VersionCheckSubscriber(VersionChecker versionChecker, boolean isToolbar) {
        super();
        this.checker = versionChecker;
        this.isToolbar = isToolbar;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * The progress dialog is hidden before anything else. A response with null data is ignored.
     */
    @Override
    public void onNext(VersionInfo versionInfo) {
        this.checker.hideProgress();
        if (versionInfo.data != null) {
            // Versions compare part by part as numbers. For example, "1.9" comes before "1.10", so
            // that case opens the update dialog.
            if (compareVersions(this.checker.currentVersion, versionInfo.data.versionno) >= 0) {
                if (this.isToolbar) {
                    ToastUtils.showToast(this.checker.context,R.string.is_lastest_version, Toast.LENGTH_SHORT);
                }
            } else {
                this.checker.showUpdateDialog(versionInfo);
            }
        }
    }

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0.
     */
    private static int compareVersions(String current, String served) {
        String[] a = current.split("\\."), b = served.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = (i < a.length ? Integer.parseInt(a[i]) : 0) - (i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * The progress dialog is hidden on failure too, so it never stays on screen after an error.
     */
    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        this.checker.hideProgress();
    }
}
