/*
 * On success, hides the loading view, binds the course details into the fragment, and then asks
 * for related courses.
 */
package com.j365.finance.course;

import com.j365.finance.R;
import com.j365.module.bean.CourseDetail;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class CourseDetailSubscriber extends Subscriber<CourseDetail> {
	final CourseDetailActivity activity;
	CourseDetailSubscriber(CourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompleted() {
	}

	@Override
	public void onNext(CourseDetail course) {
		StateViews.hideLoading(activity.mContent, false);
		//绑定数据
		activity.fragment.bindCourse(course, activity.storeId);
		
		//请求相关课程
		activity.loadRelatedCourses(course);
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		// Any failure shows the empty view on the background color, and tapping its retry loads
		// the whole detail again.
		StateViews.showEmpty(activity.mContent, null, activity.getResources().getColor(R.color.background), new CourseDetailRetryListener(this));
	}
	
}
