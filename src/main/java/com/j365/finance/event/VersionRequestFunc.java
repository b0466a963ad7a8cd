/*
 * Adapts a check-version parameter object into the API service's checkVersion observable, passing
 * the request data from getReqData; VersionChecker hands an instance to ApiClient.request together
 * with its subscriber.
 */
package com.j365.finance.event;

import com.j365.module.network.HttpClient;
import com.j365.module.bean.Params;
import com.j365.module.bean.VersionInfo;

import rx.Observable;
import rx.functions.Func1;

class VersionRequestFunc implements Func1<Params.CheckVersion, Observable<VersionInfo>> {
    final VersionChecker checker;

    VersionRequestFunc(VersionChecker versionChecker) {
        this.checker = versionChecker;
    }

    @Override
    public Observable<VersionInfo> call(Params.CheckVersion param) {
        return HttpClient.getInstance().getApiService().checkVersion(param.getReqData());
    }
}
