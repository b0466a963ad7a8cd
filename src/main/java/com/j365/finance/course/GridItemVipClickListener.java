/*
 * Opens the detail screen for the VIP course a grid cell was bound with; the adapter attaches it
 * only for paid users, and it starts from the clicked view's context.
 */
package com.j365.finance.course;

import android.view.View;

import com.j365.module.bean.CourseList;

class GridItemVipClickListener implements View.OnClickListener {
    final CourseGridAdapter adapter;
    final CourseList.Data data;

    GridItemVipClickListener(CourseGridAdapter adapter, CourseList.Data data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        CourseDetailActivity.start(v.getContext(), data.courseid, data.coursename, null);
    }
}
