/*
 * Turns free course-list parameters into the network call for the shared course list. The body is
 * req.getReqData(), and the observable is returned unchanged.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class FreeCourseListRequestFunc implements Func1<Params.GetFreeCourseList, Observable<CourseList>> {
	final ShareCourseListActivity activity;
	FreeCourseListRequestFunc(ShareCourseListActivity activity) {
		this.activity = activity;
	}
	@Override
	public Observable<CourseList> call(Params.GetFreeCourseList req) {
		return HttpClient.getInstance().getApiService().getFreeCourseList(req.getReqData());
	}
}
