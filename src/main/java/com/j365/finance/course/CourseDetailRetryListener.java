/*
 * Loads the course details again when the retry on the detail screen's empty view is tapped.
 */
package com.j365.finance.course;

import android.view.View;

class CourseDetailRetryListener implements View.OnClickListener {
	final CourseDetailSubscriber subscriber;
	CourseDetailRetryListener(CourseDetailSubscriber subscriber) {
		this.subscriber = subscriber;
	}
	@Override
	public void onClick(View v) {
		subscriber.activity.loadCourseDetail();
	}	
}
