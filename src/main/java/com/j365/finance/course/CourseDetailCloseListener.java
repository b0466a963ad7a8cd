/*
 * Closes the course detail share popup by reversing fragment.animator when one exists, and
 * otherwise by dismissing sharePopup directly.
 */
package com.j365.finance.course;

import android.view.View;

class CourseDetailCloseListener implements View.OnClickListener {
	final CourseDetailFragment fragment;

	CourseDetailCloseListener(CourseDetailFragment courseDetailFragment) {
		this.fragment = courseDetailFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.animator != null) {
			fragment.animator.reverse();
		} else {
			fragment.sharePopup.dismiss();
		}
	}
}
