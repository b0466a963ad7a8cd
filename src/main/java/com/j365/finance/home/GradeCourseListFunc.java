/*
 * Maps grade course list parameters to the API service's gradeCourseList observable, sending
 * getReqData. The CourseList it emits goes to whichever subscriber the caller attaches.
 */
package com.j365.finance.home;

import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class GradeCourseListFunc implements Func1<Params.GetGradeCourseList, Observable<CourseList>>
{
    final HomeFragment fragment;

    GradeCourseListFunc(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public Observable<CourseList> call(Params.GetGradeCourseList gradeCourseListParam)
    {
        return HttpClient.getInstance().getApiService().gradeCourseList(gradeCourseListParam.getReqData());
    }
}
