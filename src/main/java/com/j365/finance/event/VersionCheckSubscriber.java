package com.j365.finance.event;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.VersionInfo;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

/**
 * isSilent receives isToolbar, so the "latest version" toast appears only for checks started from
 * the toolbar.
 */
class VersionCheckSubscriber extends Subscriber<VersionInfo> {
    final VersionChecker checker;
    final boolean isSilent;

    VersionCheckSubscriber(VersionChecker versionChecker, boolean isSilent) {
        super();
        this.checker = versionChecker;
        this.isSilent = isSilent;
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
            // Versions compare as plain strings, character by character. For example, "1.2" sorts
            // before "1.3", so that case opens the update dialog.
            if (this.checker.currentVersion.compareTo(((VersionInfo.Data) versionInfo.data).versionno) >= 0) {
                if (this.isSilent) {
                    ToastUtils.showToast(this.checker.context,R.string.is_lastest_version, Toast.LENGTH_SHORT);
                }
            } else {
                this.checker.showUpdateDialog(versionInfo);
            }
        }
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
