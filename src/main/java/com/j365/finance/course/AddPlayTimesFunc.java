/*
 * Turns a play-count request into the API service's addPlayTimes Observable, built only from the
 * params' request data; the Bean it emits carries the result code a caller checks.
 */
package com.j365.finance.course;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class AddPlayTimesFunc implements Func1<Params.AddPlayTimes, Observable<Bean>>{
    final CourseDetailFragment fragment;

    AddPlayTimesFunc(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<Bean> call(Params.AddPlayTimes addPlayTimes) {
        return HttpClient.getInstance().getApiService().addPlayTimes(addPlayTimes.getReqData());
    }
}
