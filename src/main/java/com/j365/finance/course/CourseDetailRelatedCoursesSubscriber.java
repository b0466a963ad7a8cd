/*
 * Passes the related-course list to the detail fragment. An error is only printed, and the
 * fragment is left as it was.
 */
package com.j365.finance.course;

import com.j365.module.bean.CourseList;

import java.util.ArrayList;

import rx.Subscriber;

class CourseDetailRelatedCoursesSubscriber extends Subscriber<CourseList> {
	final CourseDetailActivity activity;
	CourseDetailRelatedCoursesSubscriber(CourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompleted() {

	}

	@Override
	public void onNext(CourseList list) {
		// The cast needs list.data to be an ArrayList at runtime, or it throws ClassCastException.
		activity.fragment.bindRelatedCourses((ArrayList<CourseList.Data>)list.data);
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}
	
}
