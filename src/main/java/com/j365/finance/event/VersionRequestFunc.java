package com.j365.finance.event;

import com.j365.module.network.HttpClient;
import com.j365.module.bean.Params$CheckVersion;
import com.j365.module.bean.VersionInfo;

class VersionRequestFunc implements rx.c.d_2 {
    final VersionChecker checker;

    VersionRequestFunc(VersionChecker versionChecker) {
        this.checker = versionChecker;
    }

    public rx.a_2<VersionInfo> requestVersion(Params$CheckVersion param) {
        return HttpClient.getInstance().getApiService().checkVersion(param.getReqData());
    }

    /**
     * The argument must be a Params$CheckVersion. Any other type throws ClassCastException.
     */
    @Override
    public Object call(Object o) {
        return requestVersion((Params$CheckVersion) o);
    }
}
