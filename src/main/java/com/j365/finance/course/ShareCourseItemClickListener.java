/*
 * Opens the detail screen for the tapped shared course, with no payment check. The position
 * indexes the activity's adapter directly.
 */
package com.j365.finance.course;

import android.view.View;
import android.widget.AdapterView;

import com.j365.module.bean.CourseList;

class ShareCourseItemClickListener implements AdapterView.OnItemClickListener {
	final ShareCourseListActivity activity;
	ShareCourseItemClickListener(ShareCourseListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CourseList.Data course = activity.adapter.getItem(position);
		CourseDetailActivity.start(activity, course.courseid, course.coursename, null);
	}

}
