/*
 * Turns a Params.Login into a login request Observable, so it can serve as an Rx Func1 step; every
 * call sends a new POST through the shared HttpClient ApiService.
 */
package com.j365.finance.wxapi;

import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class  LoginFunc implements Func1<Params.Login,Observable<LoginInfo>> {
    final WXEntryActivity activity;
    LoginFunc(WXEntryActivity activity){
        this.activity = activity;
    }
    @Override
    public Observable<LoginInfo> call(Params.Login body) {
        // call only delegates to login, so both return the same kind of Observable.
        return login(body);
    }
    public Observable<LoginInfo> login(Params.Login body){
        return HttpClient.getInstance().getApiService().login(body.getReqData());
    }
}
