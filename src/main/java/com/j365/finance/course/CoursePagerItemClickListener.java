/*
 * Handles taps in a category page's course list: charged courses are refused with a toast while
 * the user's order is unpaid, and others open their detail screen.
 */
package com.j365.finance.course;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.ToastUtils;

class CoursePagerItemClickListener implements AdapterView.OnItemClickListener {
    final CoursePagerFragment fragment;

    CoursePagerItemClickListener(CoursePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the fragment's adapter directly, so list positions must match
        // adapter rows.
        CourseList.Data course = fragment.adapter.getItem(position);
        if (course.ischarge == 1 && fragment.app.getUserData().isOrderPayed == 0)
        {
            ToastUtils.showToast(fragment.getActivity(), R.string.please_pay_first, Toast.LENGTH_SHORT);
        }
        else
        {
            CourseDetailActivity.start(fragment.getActivity(), course.courseid, course.coursename, null);
        }
    }
}
