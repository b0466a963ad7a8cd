/*
 * Manages a SQLite database named course_db at schema version 4, holding one COURSE_HISTORY table.
 * An upgrade from any older version drops and recreates the table, so stored history is lost.
 * clearHistory deletes every row and keeps the writable database in a field for later calls.
 */
package com.j365.finance.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CourseHistoryDbHelper extends SQLiteOpenHelper {
    public CourseHistoryDbHelper(Context context) {
        super(context, "course_db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // COURSE_ID is UNIQUE, so a second row with the same course id is rejected unless the
        // insert names a conflict rule; _ID is declared without a type.
        db.execSQL("CREATE TABLE IF NOT EXISTS COURSE_HISTORY (_ID PRIMARY KEY " +
                ", COURSE_ID TEXT UNIQUE" +
                ", COURSE_NAME TEXT " +
                ", COURSE_SCORE NUMBER " +
                ", IS_CHARGE INTEGER " +
                ", COURSE_BROWSE_TIMES INTEGER " +
                ", COURSE_PLAY_TIMES INTEGER " +
                ", COURSE_COVER TEXT " +
                ", CREATE_TIME NUMBER )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The whole table is dropped, whatever oldVersion is, so no rows survive an upgrade.
        db.execSQL("DROP TABLE IF EXISTS COURSE_HISTORY");
        db.execSQL("CREATE TABLE IF NOT EXISTS COURSE_HISTORY (_ID PRIMARY KEY " +
                ", COURSE_ID TEXT UNIQUE" +
                ", COURSE_NAME TEXT " +
                ", COURSE_SCORE NUMBER " +
                ", IS_CHARGE INTEGER " +
                ", COURSE_BROWSE_TIMES INTEGER " +
                ", COURSE_PLAY_TIMES INTEGER " +
                ", COURSE_COVER TEXT " +
                ", CREATE_TIME NUMBER )");
    }

    /**
     * Opened on first use by clearHistory and reused after that.
     */
    private SQLiteDatabase db;

    public void clearHistory(){
        if(db == null){
            db = getWritableDatabase();
        }
        db.execSQL("DELETE FROM COURSE_HISTORY");
    }
}
