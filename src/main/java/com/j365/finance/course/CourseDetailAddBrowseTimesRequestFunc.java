/*
 * Turns browse-count parameters into the network call that adds a view to a course. The body is
 * req.getReqData(), and the observable is returned as is.
 */
package com.j365.finance.course;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseDetailAddBrowseTimesRequestFunc implements Func1<Params.AddBrowseTimes, Observable<Bean>> {
	final CourseDetailActivity activity;
	CourseDetailAddBrowseTimesRequestFunc(CourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public Observable<Bean> call(Params.AddBrowseTimes req) {
		return HttpClient.getInstance().getApiService().addBrowseTimes(req.getReqData());
	}
}
