/*
 * Reloads the fragment's courses through loadCourses(true) whenever the view it is attached to is
 * clicked.
 */
package com.j365.finance.course;

import android.view.View;

class CoursePagerRetryClickListener implements View.OnClickListener {
    final CoursePagerFragment fragment;

    CoursePagerRetryClickListener(CoursePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadCourses(true);
    }
}
