/*
 * Reloads the shared course list as a refresh when the empty view's retry is tapped, so results
 * replace the list.
 */
package com.j365.finance.course;

import android.view.View;

class ShareCourseEmptyRetryListener implements View.OnClickListener {
	final ShareCourseListSubscriber subscriber;
	ShareCourseEmptyRetryListener(ShareCourseListSubscriber subscriber) {
		this.subscriber = subscriber;
	}
	@Override
	public void onClick(View v) {
		subscriber.activity.loadCourses(true);
	}		
}
