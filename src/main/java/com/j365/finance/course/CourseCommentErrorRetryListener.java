/*
 * Reloads the comment list as a refresh when the error view's retry is tapped, so results replace
 * the list.
 */
package com.j365.finance.course;

import android.view.View;

class CourseCommentErrorRetryListener implements View.OnClickListener {
	final CourseCommentListSubscriber subscriber;
	CourseCommentErrorRetryListener(CourseCommentListSubscriber subscriber) {
		this.subscriber = subscriber;
	}
	@Override
	public void onClick(View v) {
		subscriber.activity.loadComments(true);
	}	
}
