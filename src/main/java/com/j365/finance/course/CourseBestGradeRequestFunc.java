/*
 * Turns grade course-list parameters into the network call for the course list. The request body
 * is req.getReqData(), and the resulting observable is returned unchanged for the caller to
 * subscribe to.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseBestGradeRequestFunc implements Func1<Params.GetGradeCourseList, Observable<CourseList>> {
	final CourseBestActivity activity;
	CourseBestGradeRequestFunc(CourseBestActivity activity) {
		this.activity = activity;
	}	
	@Override
	public Observable<CourseList> call(Params.GetGradeCourseList req) {
		return HttpClient.getInstance().getApiService().getGradeCourseList(req.getReqData());
	}

}
