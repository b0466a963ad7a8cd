/*
 * Keeps a single UserInfo.Data row in the ACCOUNT table of account_db. saveAccount replaces
 * whatever is stored, updateAccount rewrites the stored row in place, loadAccount reads it back
 * into a fresh UserInfo.Data, and clearAccount empties the table. toValues is the one mapping from
 * fields to columns, so it must stay in step with the CREATE TABLE columns and with the reads in
 * loadAccount.
 */
package com.j365.module.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j365.module.bean.UserInfo;

/**
 * Holds the one logged-in account. The version is the schema version; any change drops the table.
 */
public class AccountDbHelper extends SQLiteOpenHelper {
    private static final String TAG = AccountDbHelper.class.getSimpleName();
    private static final String TABLE = "ACCOUNT";

    /**
     * The caller supplies the schema version; raising it runs onUpgrade on the next open, which
     * discards the stored account.
     */
    public AccountDbHelper(Context context, int version) {
        super(context, "account_db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns mirror UserInfo.Data and there is no key, so the one-row rule is kept by
        // saveAccount, not by the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS ACCOUNT (USERID TEXT, TOKEN TEXT, USERTYPE INTEGER"
                + ", SALESUSERID TEXT, MOBILEPHONE TEXT, PORTRAIT TEXT, NICKNAME TEXT, USERNAME TEXT"
                + ", MEMBERDEADLINE TEXT, SIGNATURE TEXT, DISTRICT TEXT, ISORDERPAYED INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS ACCOUNT");
        onCreate(db);
    }

    public UserInfo.Data loadAccount() {
        // The limit "1" reads at most one row. The method returns null when the table is empty,
        // for example after clearAccount or a version upgrade.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserInfo.Data account = new UserInfo.Data();
            // Columns are looked up by name, so their order in the table does not matter; a NULL
            // integer column reads back as 0.
            account.userid = cursor.getString(cursor.getColumnIndex("USERID"));
            account.token = cursor.getString(cursor.getColumnIndex("TOKEN"));
            account.usertype = cursor.getInt(cursor.getColumnIndex("USERTYPE"));
            account.salesuserid = cursor.getString(cursor.getColumnIndex("SALESUSERID"));
            account.mobilephone = cursor.getString(cursor.getColumnIndex("MOBILEPHONE"));
            account.portrait = cursor.getString(cursor.getColumnIndex("PORTRAIT"));
            account.nickname = cursor.getString(cursor.getColumnIndex("NICKNAME"));
            account.username = cursor.getString(cursor.getColumnIndex("USERNAME"));
            account.memberdeadline = cursor.getString(cursor.getColumnIndex("MEMBERDEADLINE"));
            account.signature = cursor.getString(cursor.getColumnIndex("SIGNATURE"));
            account.district = cursor.getString(cursor.getColumnIndex("DISTRICT"));
            account.isOrderPayed = cursor.getInt(cursor.getColumnIndex("ISORDERPAYED"));
            return account;
        } finally {
            cursor.close();
        }
    }

    public void saveAccount(UserInfo.Data account) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the insert share one transaction, so no reader sees the table empty
        // between them, and the table ends up holding only this row.
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            db.insert(TABLE, null, toValues(account));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** A null token keeps the stored one: server replies to getUserInfo carry none. */
    public void updateAccount(UserInfo.Data account) {
        // There is no where clause, so every row is updated, which is the one saved row. On an
        // empty table nothing is written, so saveAccount must run first.
        ContentValues values = toValues(account);
        if (account.token == null) {
            values.remove("TOKEN");
        }
        getWritableDatabase().update(TABLE, values, null, null);
    }

    public void clearAccount() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Null strings are stored as SQL NULL and come back as null through loadAccount; usertype and
     * isOrderPayed go in as integers.
     */
    private static ContentValues toValues(UserInfo.Data account) {
        ContentValues values = new ContentValues();
        values.put("USERID", account.userid);
        values.put("TOKEN", account.token);
        values.put("USERTYPE", account.usertype);
        values.put("SALESUSERID", account.salesuserid);
        values.put("MOBILEPHONE", account.mobilephone);
        values.put("PORTRAIT", account.portrait);
        values.put("NICKNAME", account.nickname);
        values.put("USERNAME", account.username);
        values.put("MEMBERDEADLINE", account.memberdeadline);
        values.put("SIGNATURE", account.signature);
        values.put("DISTRICT", account.district);
        values.put("ISORDERPAYED", account.isOrderPayed);
        return values;
    }
}
