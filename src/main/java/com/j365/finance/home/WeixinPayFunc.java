/*
 * Maps WeChat pay parameters to the Observable of the getWechatPayInfo API call, so an Rx chain
 * can use it as a Func1. The request body comes from getReqData.
 */
package com.j365.finance.home;

import com.j365.module.bean.Params;
import com.j365.module.bean.WechatPayInfo;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class WeixinPayFunc implements Func1<Params.PayWeixin, Observable<WechatPayInfo>>
{
    final WantBuyActivity activity;

    WeixinPayFunc(WantBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Observable<WechatPayInfo> call(Params.PayWeixin payWeixinParams)
    {
        return HttpClient.getInstance().getApiService().getWechatPayInfo(payWeixinParams.getReqData());
    }
}
