/*
 * Owns a CourseHistoryDbHelper built on the given context. clear just calls its clearHistory, so
 * the history table is emptied in one step.
 */
package com.j365.finance.db;

import android.content.Context;

/**
 * Per-user local data, wiped on logout: the course history table.
 */
public class DataCache {
    private static final String TAG = DataCache.class.getSimpleName();

    final CourseHistoryDbHelper courseHistory;

    public DataCache(Context context) {
        courseHistory = new CourseHistoryDbHelper(context);
    }

    public void clear() {
        courseHistory.clearHistory();
    }
}
