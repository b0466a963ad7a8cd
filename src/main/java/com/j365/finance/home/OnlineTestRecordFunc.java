/*
 * Maps online test record parameters to the API service's onlineTestRecord observable, sending
 * getReqData; OnlineTestRecordSubscriber uses only the first record it emits.
 */
package com.j365.finance.home;

import com.j365.module.bean.OnlineTestRecord;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class OnlineTestRecordFunc implements Func1<Params.GetOnlineTestRecord, Observable<OnlineTestRecord>>
{
    final HomeFragment fragment;

    OnlineTestRecordFunc(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public Observable<OnlineTestRecord> call(Params.GetOnlineTestRecord onlineTestRecordParam)
    {
        return HttpClient.getInstance().getApiService().onlineTestRecord(onlineTestRecordParam.getReqData());
    }
}
