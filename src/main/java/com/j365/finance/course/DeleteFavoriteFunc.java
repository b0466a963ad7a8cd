/*
 * Maps a delete-favorite request to the API service's deleteFavorite Observable, built only from
 * the params' request data; it emits the Bean type that StoreToggleSubscriber checks for a success
 * code.
 */
package com.j365.finance.course;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class DeleteFavoriteFunc implements Func1<Params.DeleteFavorite, Observable<Bean>>{
    final CourseDetailFragment fragment;

    DeleteFavoriteFunc(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<Bean> call(Params.DeleteFavorite deleteFavorite) {
        return HttpClient.getInstance().getApiService().deleteFavorite(deleteFavorite.getReqData());
    }
}
