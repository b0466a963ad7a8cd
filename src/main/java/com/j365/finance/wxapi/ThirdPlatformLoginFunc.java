/*
 * Func for ApiClient.request that sends a third-platform login. call delegates to
 * loginWithThirdPlatform, which passes body.getReqData() through the shared HttpClient's API
 * service and returns the LoginInfo observable, so both methods yield the same request.
 */
package com.j365.finance.wxapi;

import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class ThirdPlatformLoginFunc implements Func1<Params.LoginWithThirdPlatform,Observable<LoginInfo>>{
    final WXEntryActivity activity;
    ThirdPlatformLoginFunc(WXEntryActivity activity){
        this.activity = activity;
    }
    @Override
    public Observable<LoginInfo> call(Params.LoginWithThirdPlatform body) {
        return loginWithThirdPlatform(body);
    }
    public Observable<LoginInfo> loginWithThirdPlatform(Params.LoginWithThirdPlatform body){
        return HttpClient.getInstance().getApiService().loginWithThirdPlatform(body.getReqData());
    }
}
