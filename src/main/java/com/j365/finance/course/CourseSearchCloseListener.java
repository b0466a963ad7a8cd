/*
 * Handles the search view's close action.
 */
package com.j365.finance.course;

import android.support.v7.widget.SearchView;

class CourseSearchCloseListener implements SearchView.OnCloseListener {
    final CourseSearchActivity activity;

    CourseSearchCloseListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        // Returning true tells SearchView the close is handled, so its default clearing and
        // collapsing are skipped.
        return true;
    }
}
