/*
 * Maps a get-all-categories request to the API service's getAllCourseCategory Observable, built
 * only from the params' request data; it emits the CourseCategory type that
 * CourseCategorySubscriber turns into pager tabs.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseCategory;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseCategoryFunc implements Func1<Params.GetAllCourseCategory, Observable<CourseCategory>> {
    final CoursePiazzaActivity activity;

    CourseCategoryFunc(CoursePiazzaActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<CourseCategory> call(Params.GetAllCourseCategory param) {
        return HttpClient.getInstance().getApiService().getAllCourseCategory(param.getReqData());
    }
}
