/*
 * Stores search keys and returns cursors of at most ten rows: getRecentSearches when the input is
 * empty, otherwise prefix matches through queryHistory. The caller owns each returned cursor and
 * must close it.
 */
package com.j365.module.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

/**
 * Search history for the suggestion list: cursors carry _id and SEARCH_KEY, newest first. A saved
 * key gets a fresh _id, so _id order is recency order.
 */
public class SearchDbHelper extends SQLiteOpenHelper {
    private static final String TAG = SearchDbHelper.class.getSimpleName();
    private static final String TABLE = "SEARCH_HISTORY";
    private static final String[] COLUMNS = {"_id", "SEARCH_KEY"};
    /**
     * Row cap for both queries, passed as the query's limit string.
     */
    private static final String LIMIT = "10";

    public SearchDbHelper(Context context) {
        super(context, "search_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS SEARCH_HISTORY (_id INTEGER PRIMARY KEY AUTOINCREMENT, SEARCH_KEY TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS SEARCH_HISTORY");
        onCreate(db);
    }

    public Cursor getRecentSearches() {
        return getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "_id DESC", LIMIT);
    }

    public Cursor queryHistory(String text) {
        if (TextUtils.isEmpty(text)) {
            return getRecentSearches();
        }
        // The backslash is escaped first so that the escapes added for % and _ are not doubled.
        // For example "50%_" becomes "50\%\_%", which matches keys that start with 50%_ literally.
        String prefix = text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        return getReadableDatabase().query(TABLE, COLUMNS, "SEARCH_KEY LIKE ? ESCAPE '\\'", new String[]{prefix},
                null, null, "_id DESC", LIMIT);
    }

    public void saveSearchKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("SEARCH_KEY", key);
        // SEARCH_KEY is UNIQUE, so saving an existing key deletes its old row and inserts a new
        // one. AUTOINCREMENT gives the new row an _id above any used before, which moves it to the
        // top of both queries.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
