/*
 * Turns add-favorite parameters into the network call that stores a course as a favorite. The body
 * is req.getReqData(), and the observable is returned unchanged.
 */
package com.j365.finance.course;

import com.j365.module.bean.AddFavoriteRes;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseDetailFavoriteRequestFunc implements Func1<Params.AddFavorite, Observable<AddFavoriteRes>> {
	final CourseDetailFragment fragment;
	CourseDetailFavoriteRequestFunc(CourseDetailFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public Observable<AddFavoriteRes> call(Params.AddFavorite req) {
		return HttpClient.getInstance().getApiService().addFavorite(req.getReqData());
	}
}
