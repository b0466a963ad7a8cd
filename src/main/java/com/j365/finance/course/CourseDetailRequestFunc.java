/*
 * Turns detail parameters into the network call for one course's details. The body is
 * req.getReqData(), and the observable is returned unchanged.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseDetail;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseDetailRequestFunc implements Func1<Params.GetCourseDetail, Observable<CourseDetail>> {
	final CourseDetailActivity activity;
	CourseDetailRequestFunc(CourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public Observable<CourseDetail> call(Params.GetCourseDetail req) {
		return HttpClient.getInstance().getApiService().getCourseDetail(req.getReqData());
	}
}
