/*
 * Opens the detail screen for the free course a grid cell was bound with, starting it from the
 * clicked view's own context.
 */
package com.j365.finance.course;

import android.view.View;

import com.j365.module.bean.CourseList;

class GridItemTryClickListener implements View.OnClickListener {
    final CourseGridAdapter adapter;
    final CourseList.Data data;

    GridItemTryClickListener(CourseGridAdapter adapter, CourseList.Data data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        CourseDetailActivity.start(v.getContext(), data.courseid, data.coursename, null);
    }
}
