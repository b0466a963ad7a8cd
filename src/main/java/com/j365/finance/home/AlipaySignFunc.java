/*
 * Maps Alipay sign parameters to the API service's alipaySign observable using getReqData;
 * requestAlipayPay feeds its emitted PayInfo to AlipayPaySubscriber.
 */
package com.j365.finance.home;

import com.j365.module.bean.Params;
import com.j365.module.bean.PayInfo;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class AlipaySignFunc implements Func1<Params.PayAlipaySign, Observable<PayInfo>>
{
    final WantBuyActivity activity;

    AlipaySignFunc(WantBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Observable<PayInfo> call(Params.PayAlipaySign alipaySignParams)
    {
        return HttpClient.getInstance().getApiService().alipaySign(alipaySignParams.getReqData());
    }
}
