/*
 * Maps a category course-list request to the API service's getCourseListByCategory Observable,
 * built only from the params' request data; it emits the CourseList type that
 * CoursePagerSubscriber applies to the page.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CoursePagerListFunc implements Func1<Params.GetCourseListByCategory, Observable<CourseList>>{
    final CoursePagerFragment fragment;

    CoursePagerListFunc(CoursePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<CourseList> call(Params.GetCourseListByCategory param) {
        return HttpClient.getInstance().getApiService().getCourseListByCategory(param.getReqData());
    }
}
