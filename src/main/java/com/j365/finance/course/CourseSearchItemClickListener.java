/*
 * Opens a search result's detail screen on tap, but shows a pay-first toast instead when the
 * course is charged and the user's order is unpaid.
 */
package com.j365.finance.course;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.ToastUtils;

class CourseSearchItemClickListener implements AdapterView.OnItemClickListener {
    final CourseSearchActivity activity;

    CourseSearchItemClickListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The item is fetched from the page helper's adapter by the raw click position, so
        // positions must line up with adapter rows.
        CourseList.Data course = activity.pageHelper.getAdapter().getItem(position);
        if (activity.app.getUserData().isOrderPayed == 0 && course.ischarge == 1)
        {
            ToastUtils.showToast(activity, R.string.please_pay_first, Toast.LENGTH_SHORT);
        }
        else
        {
            CourseDetailActivity.start(activity, course.courseid, course.coursename, null);
        }
    }
}
