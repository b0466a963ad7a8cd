/*
 * Maps a course search request to the API service's searchCourse Observable, built only from the
 * params' request data; it emits the CourseList type that CourseSearchSubscriber shows.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseSearchFunc implements Func1<Params.SearchCourse, Observable<CourseList>> {
    final CourseSearchActivity activity;

    CourseSearchFunc(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<CourseList> call(Params.SearchCourse param) {
        return HttpClient.getInstance().getApiService().searchCourse(param.getReqData());
    }
}
