/*
 * Opens a related course's detail screen from the current detail fragment, unless the course is
 * charged and the user has not paid.
 */
package com.j365.finance.course;

import android.view.View;
import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.ToastUtils;

class CourseItemClickListener implements View.OnClickListener {
    final CourseList.Data data;
    final CourseDetailFragment fragment;

    CourseItemClickListener(CourseDetailFragment fragment, CourseList.Data data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Both checks are exact: only isOrderPayed 0 together with ischarge 1 blocks, and any
        // other values pass through.
        if (fragment.app.getUserData().isOrderPayed == 0 && data.ischarge == 1)
        {
            ToastUtils.showToast(fragment.app, R.string.please_pay_first, Toast.LENGTH_SHORT);
        }
        else
        {
            // Playback is paused first so the current media stops before the next detail screen
            // starts.
            fragment.pausePlayback();
            CourseDetailActivity.start(fragment.getActivity(), data.courseid, data.coursename, null);
        }
    }
}
