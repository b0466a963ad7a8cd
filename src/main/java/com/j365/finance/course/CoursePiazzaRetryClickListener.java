/*
 * Requests the course categories again through loadCategories whenever the attached view is
 * clicked.
 */
package com.j365.finance.course;

import android.view.View;

class CoursePiazzaRetryClickListener implements View.OnClickListener {
    final CoursePiazzaActivity activity;

    CoursePiazzaRetryClickListener(CoursePiazzaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCategories();
    }
}
