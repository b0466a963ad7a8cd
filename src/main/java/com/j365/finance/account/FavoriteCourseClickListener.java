/*
 * Opens the detail screen for a tapped favourite course. If the course is charged and the user
 * hasn't paid, a pay-first toast is shown instead.
 */
package com.j365.finance.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.j365.finance.R;
import com.j365.finance.course.CourseDetailActivity;
import com.j365.module.bean.FavoriteCourse;
import com.callevex.ui.widget.ToastUtils;

class FavoriteCourseClickListener implements OnItemClickListener {
	final FavoriteCourseListActivity activity;

	FavoriteCourseClickListener(FavoriteCourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FavoriteCourse.Data course = (FavoriteCourse.Data) activity.pageLoader
				.getAdapter().getItem(position);
		// Only isOrderPayed == 0 blocks the tap. Any other value lets a charged course open, and
		// free courses (ischarge other than 1) always open.
		if (activity.app.getUserData().isOrderPayed == 0
				&& course.appCourse.ischarge == 1) {
			ToastUtils.showToast(activity, R.string.please_pay_first,
					Toast.LENGTH_SHORT);
		} else {
			CourseDetailActivity.start(activity, course.courseid,
					course.appCourse.coursename, course.storeid);
		}
	}

}
