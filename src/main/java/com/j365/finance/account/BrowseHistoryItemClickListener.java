/*
 * Opens a browse-history course when its row is tapped. A charged course is blocked with a "pay
 * first" toast while the user's order is unpaid; otherwise CourseDetailActivity starts with the
 * course id and name.
 */
package com.j365.finance.account;

import android.view.View;
import android.widget.AdapterView;

import com.j365.finance.R;
import com.j365.finance.course.CourseDetailActivity;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.ToastUtils;

class BrowseHistoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyBrowseHistoryActivity activity;
	
	BrowseHistoryItemClickListener(MyBrowseHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked position is used directly as the index into the pager's adapter, and the
		// item is cast to CourseList.Data.
		CourseList.Data data = (CourseList.Data) activity.pager.getAdapter().getItem(position);
		
		// Charged courses stay locked until the user's order is paid
		if(activity.app.getUserData().isOrderPayed == 0 
				&& data.ischarge == 1){
			// A duration of 0 is the value of Toast.LENGTH_SHORT.
			ToastUtils.showToast(activity, R.string.please_pay_first, 0);
		}else {
		
			CourseDetailActivity.start(activity, data.courseid, data.coursename, null);
		}
	}

}
