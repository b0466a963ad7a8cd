/*
 * Reloads the comment list as a refresh when the empty view's retry is tapped, so results replace
 * the list.
 */
package com.j365.finance.course;

import android.view.View;

class CourseCommentEmptyRetryListener implements View.OnClickListener {
	final CourseCommentListSubscriber subscriber;
	CourseCommentEmptyRetryListener(CourseCommentListSubscriber subscriber) {
		this.subscriber = subscriber;
	}
	@Override
	public void onClick(View v) {
		subscriber.activity.loadComments(true);
	}		
}
