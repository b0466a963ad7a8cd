/*
 * Opens the detail screen for the tapped course, unless the course is charged and the user has no
 * paid order; in that case a short toast asks for payment first.
 */
package com.j365.finance.course;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.ToastUtils;

class CourseBestItemClickListener implements AdapterView.OnItemClickListener {
	final CourseBestActivity activity;
	CourseBestItemClickListener(CourseBestActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CourseList.Data courseData = activity.listHelper.getAdapter().getItem(position);
		// Blocked only when both hold: isOrderPayed is 0 and ischarge is 1. A free course
		// (ischarge 0) opens even for an unpaid user.
		if (activity.app.getUserData().isOrderPayed == 0 && courseData.ischarge == 1) {
			//请先付款
			ToastUtils.showToast(activity, R.string.please_pay_first, Toast.LENGTH_SHORT);					
		} else {
			CourseDetailActivity.start(activity, courseData.courseid, courseData.coursename, null);
		}
	}
	
}
