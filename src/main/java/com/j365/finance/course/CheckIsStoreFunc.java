/*
 * Maps a favorite-check request to the API service's checkIsStore Observable, built only from the
 * params' request data; it emits the IsStoreCourse type that CheckIsStoreSubscriber consumes.
 */
package com.j365.finance.course;

import com.j365.module.bean.IsStoreCourse;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CheckIsStoreFunc implements Func1<Params.CheckIsStore, Observable<IsStoreCourse>>{
    final CourseDetailFragment fragment;

    CheckIsStoreFunc(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<IsStoreCourse> call(Params.CheckIsStore checkIsStore) {
        return HttpClient.getInstance().getApiService().checkIsStore(checkIsStore.getReqData());
    }
}
