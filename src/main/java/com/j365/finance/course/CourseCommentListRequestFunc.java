/*
 * Turns comment-list parameters into the network call that fetches a course's comments. The
 * request body is req.getReqData(), and the observable is returned unchanged for the caller to
 * subscribe to.
 */
package com.j365.finance.course;

import com.j365.module.bean.CommentList;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * 获取课程评论列表的网络请求
 */
class CourseCommentListRequestFunc implements Func1<Params.GetCommentList, Observable<CommentList>> {
	final CourseCommentListActivity activity;
	CourseCommentListRequestFunc(CourseCommentListActivity activity) {
		this.activity = activity;
	}
	@Override
	public Observable<CommentList> call(Params.GetCommentList req) {
		return HttpClient.getInstance().getApiService().getCommentList(req.getReqData());
	}
}
