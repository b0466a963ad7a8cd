/*
 * Reloads the course list as a refresh when the empty view's retry is tapped, so results replace
 * the list.
 */
package com.j365.finance.course;

import android.view.View;

class CourseBestEmptyRetryListener implements View.OnClickListener {
	final CourseBestSubscriber subscriber;
	CourseBestEmptyRetryListener(CourseBestSubscriber subscriber) {
		this.subscriber = subscriber;
	}
	@Override
	public void onClick(View v) {
		subscriber.activity.loadCourses(true); //retry
	}	
}
