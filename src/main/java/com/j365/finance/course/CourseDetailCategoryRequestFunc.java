/*
 * Turns category parameters into the network call for the courses in one category. The body is
 * req.getReqData(), and the observable is returned unchanged to the caller.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseDetailCategoryRequestFunc implements Func1<Params.GetCourseListByCategory, Observable<CourseList>> {
	final CourseDetailActivity activity;
	CourseDetailCategoryRequestFunc(CourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public Observable<CourseList> call(Params.GetCourseListByCategory req) {
		return HttpClient.getInstance().getApiService().getCourseListByCategory(req.getReqData());
	}
}
