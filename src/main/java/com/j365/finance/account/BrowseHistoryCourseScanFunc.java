/*
 * Turns a QueryCourseScan parameter object into the course-scan network Observable for
 * MyBrowseHistoryActivity. call delegates to requestCourseScan, which sends getReqData() through
 * the shared HttpClient API service. The resulting CourseList goes to a BrowseHistorySubscriber.
 */
package com.j365.finance.account;

import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.bean.Params.QueryCourseScan;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class BrowseHistoryCourseScanFunc implements Func1<Params.QueryCourseScan, Observable<CourseList>> {
	
	final MyBrowseHistoryActivity activity;
	
	BrowseHistoryCourseScanFunc(MyBrowseHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<CourseList> call(QueryCourseScan params) {
		return requestCourseScan(params);
	}
	
	public Observable<CourseList> requestCourseScan(Params.QueryCourseScan params) {
		return HttpClient.getInstance()
				.getApiService()
				.queryCourseScan(params.getReqData());
	}
}
