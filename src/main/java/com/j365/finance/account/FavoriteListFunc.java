/*
 * Maps favourite-list parameters to the API request and returns an Observable of FavoriteCourse
 * pages, which is the type FavoriteCourseSubscriber consumes. The request body comes from
 * params.getReqData().
 */
package com.j365.finance.account;

import com.j365.module.bean.FavoriteCourse;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class FavoriteListFunc implements Func1<Params.GetFavoriteList, Observable<FavoriteCourse>> {
	final FavoriteCourseListActivity activity;
	
	FavoriteListFunc(FavoriteCourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<FavoriteCourse> call(Params.GetFavoriteList params) {
		return requestFavoriteList(params);
	}

	private Observable<FavoriteCourse> requestFavoriteList(Params.GetFavoriteList params) {
		return HttpClient.getInstance().getApiService().getFavoriteList(params.getReqData());
	}

}
