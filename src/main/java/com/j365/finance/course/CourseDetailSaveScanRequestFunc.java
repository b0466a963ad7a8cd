/*
 * Turns scan-record parameters into the network call that saves a course scan. The body is
 * req.getReqData(), and the observable is returned as is.
 */
package com.j365.finance.course;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseDetailSaveScanRequestFunc implements Func1<Params.SaveCourseScan, Observable<Bean>> {
	final CourseDetailActivity activity;
	CourseDetailSaveScanRequestFunc(CourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public Observable<Bean> call(Params.SaveCourseScan req) {
		return HttpClient.getInstance().getApiService().saveCourseScan(req.getReqData());
	}
}
