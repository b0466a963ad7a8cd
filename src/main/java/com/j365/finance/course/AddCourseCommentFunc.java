/*
 * Turns an add-comment request into the Observable from the shared HttpClient's API service, built
 * only from the params' request data; subscribing to it yields the server's Bean reply.
 */
package com.j365.finance.course;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class AddCourseCommentFunc implements Func1<Params.AddComment, Observable<Bean>>{
    final AddCourseCommentActivity activity;

    AddCourseCommentFunc(AddCourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<Bean> call(Params.AddComment addComment) {
        return HttpClient.getInstance().getApiService().addComment(addComment.getReqData());
    }
}
