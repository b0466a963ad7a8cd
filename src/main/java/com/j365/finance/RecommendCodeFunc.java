/*
 * Turns recommend-code params into the API service's observable, sending the body built by
 * getReqData; MainActivity passes it with RecommendCodeSubscriber to ApiClient.request.
 */
package com.j365.finance;

import com.j365.module.network.HttpClient;
import com.j365.module.bean.Params;
import com.j365.module.bean.RecommendCode;

import rx.Observable;
import rx.functions.Func1;

class RecommendCodeFunc implements Func1<Params.GetRecommendCodeByUserId,Observable<RecommendCode>> {
	final MainActivity activity;

	RecommendCodeFunc(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<RecommendCode> call(Params.GetRecommendCodeByUserId getRecommend) {
		return HttpClient.getInstance().getApiService().getRecommendCodeByUserId(getRecommend.getReqData());
	}
}
