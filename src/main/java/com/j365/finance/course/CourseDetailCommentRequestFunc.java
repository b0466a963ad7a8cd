/*
 * Turns comment-list parameters into the network call for the comments shown on the detail screen.
 * The body is req.getReqData(), and the observable is returned as is.
 */
package com.j365.finance.course;

import com.j365.module.bean.CommentList;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class CourseDetailCommentRequestFunc implements Func1<Params.GetCommentList, Observable<CommentList>> {
	final CourseDetailActivity activity;
	CourseDetailCommentRequestFunc(CourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public Observable<CommentList> call(Params.GetCommentList req) {
		return HttpClient.getInstance().getApiService().getCommentList(req.getReqData());
	}
}
