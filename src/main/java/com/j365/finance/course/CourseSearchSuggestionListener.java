/*
 * Turns a tapped history suggestion into a submitted search.
 */
package com.j365.finance.course;

import android.database.Cursor;
import android.support.v7.widget.SearchView;

class CourseSearchSuggestionListener implements SearchView.OnSuggestionListener{
    final CourseSearchActivity activity;

    CourseSearchSuggestionListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        // false keeps SearchView's default handling when a suggestion gains focus.
        return false;
    }

    @Override
    public boolean onSuggestionClick(int position) {
        Cursor cursor = (Cursor) activity.suggestionsAdapter.getItem(position);
        String key = activity.suggestionsAdapter.getSearchKey(cursor);
        // Passing true submits the key, which reaches the query listener's submit callback;
        // returning true stops SearchView's own suggestion handling.
        activity.mSearch.setQuery(key, true);
        return true;
    }
}
