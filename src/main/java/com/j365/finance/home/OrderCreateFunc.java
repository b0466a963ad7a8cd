/*
 * Maps order-creation parameters to the Observable of the createOrder API call, so an Rx chain can
 * use it as a Func1. It sends getReqData and keeps the activity it was built with.
 */
package com.j365.finance.home;

import com.j365.module.bean.OrderId;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class OrderCreateFunc implements Func1<Params.OrderCreate, Observable<OrderId>>
{
    final WantBuyActivity activity;

    OrderCreateFunc(WantBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Observable<OrderId> call(Params.OrderCreate orderCreateParams)
    {
        return HttpClient.getInstance().getApiService().createOrder(orderCreateParams.getReqData());
    }
}
