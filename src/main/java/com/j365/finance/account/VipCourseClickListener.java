/*
 * Opens the course detail screen for a charged course. FineCourseAdapter attaches it only for paid
 * users, and it takes the context from the tapped view and passes no store id.
 */
package com.j365.finance.account;

import android.view.View;

import com.j365.finance.course.CourseDetailActivity;
import com.j365.module.bean.FavoriteCourse;

class VipCourseClickListener implements View.OnClickListener {
	final FineCourseAdapter adapter;
	final FavoriteCourse.Data course;
	
	VipCourseClickListener(FineCourseAdapter adapter, FavoriteCourse.Data course) {
		this.adapter = adapter;
		this.course = course;
	}

	@Override
	public void onClick(View v) {
		CourseDetailActivity.start(v.getContext(), course.courseid, course.appCourse.coursename, null);
	}

}
