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

    public AccountDbHelper(Context context, int version) {
        super(context, "account_db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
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
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, null, "1");
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            UserInfo.Data d = new UserInfo.Data();
            d.userid = c.getString(c.getColumnIndex("USERID"));
            d.token = c.getString(c.getColumnIndex("TOKEN"));
            d.usertype = c.getInt(c.getColumnIndex("USERTYPE"));
            d.salesuserid = c.getString(c.getColumnIndex("SALESUSERID"));
            d.mobilephone = c.getString(c.getColumnIndex("MOBILEPHONE"));
            d.portrait = c.getString(c.getColumnIndex("PORTRAIT"));
            d.nickname = c.getString(c.getColumnIndex("NICKNAME"));
            d.username = c.getString(c.getColumnIndex("USERNAME"));
            d.memberdeadline = c.getString(c.getColumnIndex("MEMBERDEADLINE"));
            d.signature = c.getString(c.getColumnIndex("SIGNATURE"));
            d.district = c.getString(c.getColumnIndex("DISTRICT"));
            d.isOrderPayed = c.getInt(c.getColumnIndex("ISORDERPAYED"));
            return d;
        } finally {
            c.close();
        }
    }

    public void saveAccount(UserInfo.Data d) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            db.insert(TABLE, null, toValues(d));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** A null token keeps the stored one: server replies to getUserInfo carry none. */
    public void updateAccount(UserInfo.Data d) {
        ContentValues values = toValues(d);
        if (d.token == null) {
            values.remove("TOKEN");
        }
        getWritableDatabase().update(TABLE, values, null, null);
    }

    public void clearAccount() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    private static ContentValues toValues(UserInfo.Data d) {
        ContentValues v = new ContentValues();
        v.put("USERID", d.userid);
        v.put("TOKEN", d.token);
        v.put("USERTYPE", d.usertype);
        v.put("SALESUSERID", d.salesuserid);
        v.put("MOBILEPHONE", d.mobilephone);
        v.put("PORTRAIT", d.portrait);
        v.put("NICKNAME", d.nickname);
        v.put("USERNAME", d.username);
        v.put("MEMBERDEADLINE", d.memberdeadline);
        v.put("SIGNATURE", d.signature);
        v.put("DISTRICT", d.district);
        v.put("ISORDERPAYED", d.isOrderPayed);
        return v;
    }
}
