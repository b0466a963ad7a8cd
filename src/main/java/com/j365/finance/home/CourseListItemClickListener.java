/*
 * Opens CourseDetailActivity for the clicked course, passing its id, its name and null, unless the
 * charge check blocks it with a toast instead.
 */
package com.j365.finance.home;

import android.view.View;
import android.widget.Toast;

import com.j365.finance.R;
import com.j365.finance.course.CourseDetailActivity;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.ToastUtils;

class CourseListItemClickListener implements View.OnClickListener
{
    final HomeFragment fragment;
    final CourseList.Data data;

    CourseListItemClickListener(HomeFragment fragment, CourseList.Data data)
    {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v)
    {
        // A charged course (ischarge 1) is blocked while the order is unpaid (isOrderPayed 0).
        if (fragment.app.getUserData().isOrderPayed == 0 && data.ischarge == 1)
        {
            ToastUtils.showToast(fragment.getActivity(), R.string.please_pay_first, Toast.LENGTH_SHORT);
        } else
        {
            // Free courses open for everyone. Charged ones open once isOrderPayed is anything but
            // 0. The user data is read on each click, so the current payment state counts.
            CourseDetailActivity.start(fragment.getActivity(), data.courseid, data.coursename, null);
        }
    }
}
