/*
 * The Func1 step that ApiClient.request is given for user info. It maps a GetUserInfo params
 * object to the getUserInfo observable of HttpClient's API service, built from
 * params.getReqData().
 */
package com.j365.finance.wxapi;

import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.HttpClient;

class UserInfoFetcher implements rx.functions.Func1<Params.GetUserInfo, rx.Observable<UserInfo>> {

    final WXEntryActivity activity;
    
    UserInfoFetcher(WXEntryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public rx.Observable<UserInfo> call(Params.GetUserInfo params) {
        return HttpClient.getInstance().getApiService().getUserInfo(params.getReqData());
    }
}
