/*
 * Turns a GetAllCourseCategory params object into the request for all course categories: call
 * passes params.getReqData() to the shared HttpClient's API service and returns that observable,
 * so it fits as the func argument of ApiClient.request.
 */
package com.j365.finance.test;

import com.j365.module.bean.CourseCategory;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CategoryAllFunc implements Func1<Params.GetAllCourseCategory, Observable<CourseCategory>> {
    final TestActivity activity;

    CategoryAllFunc(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<CourseCategory> call(Params.GetAllCourseCategory params) {
        return HttpClient.getInstance().getApiService().getAllCourseCategory(params.getReqData());
    }
}
