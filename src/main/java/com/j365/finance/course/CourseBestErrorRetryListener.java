/*
 * Reloads the course list as a refresh when the error view's retry is tapped, so results replace
 * the list.
 */
package com.j365.finance.course;

import android.view.View;

class CourseBestErrorRetryListener implements View.OnClickListener {
	final CourseBestSubscriber subscriber;
	CourseBestErrorRetryListener(CourseBestSubscriber subscriber) {
		this.subscriber = subscriber;
	}
	@Override
	public void onClick(View v) {
		subscriber.activity.loadCourses(true); //retry
	}		
}
