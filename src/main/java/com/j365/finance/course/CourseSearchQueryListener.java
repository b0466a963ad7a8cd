/*
 * Drives searching from the search box. Changed text starts a fresh search and refreshes the
 * history suggestions, and a submit also saves the query to history.
 */
package com.j365.finance.course;

import android.database.Cursor;
import android.support.v7.widget.SearchView;

import com.j365.module.network.ApiClient;

class CourseSearchQueryListener implements SearchView.OnQueryTextListener{
    final CourseSearchActivity activity;

    CourseSearchQueryListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Comparing with the stored keyword skips a reload when the same text arrives again.
        if (!newText.equals(activity.keyword))
        {
            activity.keyword = newText;
            activity.search(activity.keyword, true);
        }
        Cursor cursor = activity.suggestionsAdapter.swapCursor(activity.searchHistory.queryHistory(newText));
        // swapCursor hands back the old cursor instead of closing it, so it is closed here.
        ApiClient.closeCursor(cursor);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!query.equals(activity.keyword))
        {
            activity.keyword = query;
            activity.search(activity.keyword, true);
        }
        // History is saved on every submit, even when the keyword is unchanged.
        activity.searchHistory.saveSearchKey(query);
        return true;
    }
}
