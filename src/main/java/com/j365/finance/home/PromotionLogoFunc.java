/*
 * Maps logo parameters to the API service's getLogo observable, sending getReqData;
 * PromotionLogoSubscriber puts the emitted logos into the promotion pager.
 */
package com.j365.finance.home;

import com.j365.module.bean.MLogo;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class PromotionLogoFunc implements Func1<Params.GetLogo, Observable<MLogo>>
{
    final HomeFragment fragment;

    PromotionLogoFunc(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public Observable<MLogo> call(Params.GetLogo getLogoParam)
    {
        return HttpClient.getInstance().getApiService().getLogo(getLogoParam.getReqData());
    }
}
