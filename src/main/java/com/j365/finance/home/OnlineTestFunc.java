/*
 * Maps online test parameters to the API service's onlineTest observable, sending getReqData;
 * OnlineTestSubscriber loads the emitted questions into ExerciseActivity.
 */
package com.j365.finance.home;

import com.j365.module.bean.OnlineTestData;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class OnlineTestFunc implements Func1<Params.OnlineTest, Observable<OnlineTestData>>
{
    final ExerciseActivity activity;

    OnlineTestFunc(ExerciseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Observable<OnlineTestData> call(Params.OnlineTest onlineTestParam)
    {
        return HttpClient.getInstance().getApiService().onlineTest(onlineTestParam.getReqData());
    }
}
