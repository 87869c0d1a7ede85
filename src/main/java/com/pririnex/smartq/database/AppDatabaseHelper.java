/*
 * Keeps app settings and push notifications in a local SQLite database. The appdata and
 * nonimpappdata tables are string key-value stores: the setters replace the row for an id, and the
 * getters return the literal "None" when no row exists. Notification rows are keyed by their
 * timestamp text. insertNotification adds a row marked unread, updateNotification rewrites a row
 * found by timestamp and marks it read, and two queries turn up to 100 of the newest rows into a
 * JSONArray. onCreate builds the current schema for a new file, and onUpgrade brings an older
 * notifications table up to it.
 */
package com.pririnex.smartq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pririnex.smartq.utils.AppUtils;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Only stores the name, factory and version. SQLiteOpenHelper opens the file on the first
     * getReadableDatabase or getWritableDatabase call and runs onCreate or onUpgrade at that
     * point.
     */
    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    /**
     * Looks up one appdata row by its primary key, so at most one row matches. A missing key and a
     * stored value of "None" both come back as "None".
     */
    public final String getAppValue(String key) {
        String value;
        Cursor query = getReadableDatabase().query("appdata", null, "id = ?", new String[]{key}, null, null, null);
        query.moveToFirst();
        // The boolean from moveToFirst is ignored, and this count check is what keeps getString
        // away from an empty cursor.
        if (query.getCount() > 0) {
            value = query.getString(query.getColumnIndex("val"));
        } else {
            value = "None";
        }
        query.close();
        return value;
    }

    public final String getAppState() {
        String appValue = getAppValue("state");
        // The result is compared with the "None" sentinel through Intrinsics.areEqual. When that holds, "init"
        // is returned instead of the stored text.
        return Intrinsics.areEqual(appValue, "None") ? "init" : appValue;
    }

    /**
     * Does the same lookup as getAppValue but against nonimpappdata, with "None" preset so that
     * only a found row changes the result.
     */
    public final String getNonImpAppValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Cursor query = getReadableDatabase().query("nonimpappdata", null, "id = ?", new String[]{key}, null, null, null);
        query.moveToFirst();
        String value = "None";
        if (query.getCount() > 0) {
            value = query.getString(query.getColumnIndex("val"));
        }
        query.close();
        return value;
    }

    public static final int DATABASE_VERSION = 6;

    /**
     * Adds one notification stamped with AppUtils.getCurrentTimestamp and with read set to 0, so
     * it is listed by getUnreadNotifications until updateNotification marks it read. The
     * imagefilename argument goes into the imageurl column.
     */
    public final void insertNotification(String pushtitlemsg, String pushsubtitlemsg, String adtitle, String adlinkurl, String imagefilename, String actionPath, String orderid, String orderStatus) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", AppUtils.getCurrentTimestamp());
        contentValues.put("pushtitlemsg", pushtitlemsg);
        contentValues.put("pushsubtitlemsg", pushsubtitlemsg);
        contentValues.put("adtitle", adtitle);
        contentValues.put("adlinkurl", adlinkurl);
        contentValues.put("imageurl", imagefilename);
        contentValues.put("read", 0);
        contentValues.put("actionPath", actionPath);
        contentValues.put("orderid", orderid);
        contentValues.put("orderstatus", orderStatus);
        // replace acts as INSERT OR REPLACE on the timestamp primary key; each timestamp given is
        // a later one, so a second notification keeps its own row.
        writableDatabase.replace("notifications", null, contentValues);
    }

    /**
     * Collects rows with read = 0, newest first, as JSON objects, and actionPath is not copied. An
     * empty table gives an empty array. A row that throws while its fields are put is logged and
     * left out, and the loop goes on.
     */
    public final JSONArray getUnreadNotifications() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        JSONArray notifications = new JSONArray();
        // "0" is bound as text, and SQLite converts it to a number when comparing it with the
        // INTEGER read column, so unread rows match. The final argument caps the result at 100
        // rows.
        Cursor query = readableDatabase.query("notifications", null, "read = ?", new String[]{"0"}, null, null, "timestamp DESC", "100");
        if (query.moveToFirst()) {
            while (true) {
                JSONObject notification = new JSONObject();
                try {
                    notification.put("timestamp", query.getString(query.getColumnIndex("timestamp")));
                    notification.put("pushtitlemsg", query.getString(query.getColumnIndex("pushtitlemsg")));
                    notification.put("pushsubtitlemsg", query.getString(query.getColumnIndex("pushsubtitlemsg")));
                    notification.put("adtitle", query.getString(query.getColumnIndex("adtitle")));
                    notification.put("adlinkurl", query.getString(query.getColumnIndex("adlinkurl")));
                    notification.put("imageurl", query.getString(query.getColumnIndex("imageurl")));
                    notification.put("read", query.getInt(query.getColumnIndex("read")));
                    notification.put("orderid", query.getString(query.getColumnIndex("orderid")));
                    notification.put("orderstatus", query.getString(query.getColumnIndex("orderstatus")));
                    notifications.put(notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!query.moveToNext()) {
                    break;
                }
            }
        }
        query.close();
        return notifications;
    }

    /**
     * Returns up to 100 notifications newer than 30 days before now, read or unread, newest first.
     * Each object includes actionPath and the read flag, and orderid and orderstatus are taken as
     * strings.
     */
    public final JSONArray getRecentNotifications() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        JSONArray notifications = new JSONArray();
        // Only notifications from the last 30 days
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -30);
        // The cutoff is zero-padded "yyyy-MM-dd HH:mm:ss" text and the WHERE clause compares text,
        // so rows are picked correctly only if stored timestamps use the same form. In that form
        // string order matches time order, for example hour 09 sorts before 10. The comparison is
        // strict, so a timestamp equal to the cutoff is excluded.
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        Cursor query = readableDatabase.query("notifications", null, "timestamp > ?", new String[]{since}, null, null, "timestamp DESC", "100");
        if (query.moveToFirst()) {
            while (true) {
                JSONObject notification = new JSONObject();
                try {
                    notification.put("timestamp", query.getString(query.getColumnIndex("timestamp")));
                    notification.put("pushtitlemsg", query.getString(query.getColumnIndex("pushtitlemsg")));
                    notification.put("pushsubtitlemsg", query.getString(query.getColumnIndex("pushsubtitlemsg")));
                    notification.put("adtitle", query.getString(query.getColumnIndex("adtitle")));
                    notification.put("adlinkurl", query.getString(query.getColumnIndex("adlinkurl")));
                    notification.put("imageurl", query.getString(query.getColumnIndex("imageurl")));
                    notification.put("read", query.getInt(query.getColumnIndex("read")));
                    notification.put("actionPath", query.getString(query.getColumnIndex("actionPath")));
                    notification.put("orderid", query.getString(query.getColumnIndex("orderid")));
                    notification.put("orderstatus", query.getString(query.getColumnIndex("orderstatus")));
                    notifications.put(notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!query.moveToNext()) {
                    break;
                }
            }
        }
        query.close();
        return notifications;
    }

    /**
     * Upserts one appdata entry: replace on the id primary key overwrites any existing value, and
     * getAppValue reads it back.
     */
    public final void setAppValue(String key, String value) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", key);
        contentValues.put("val", value);
        writableDatabase.replace("appdata", null, contentValues);
    }

    /**
     * Does the same upsert as setAppValue, written to nonimpappdata and read by getNonImpAppValue.
     */
    public final void setNonImpAppValue(String key, String value) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", key);
        contentValues.put("val", value);
        writableDatabase.replace("nonimpappdata", null, contentValues);
    }

    /**
     * Rewrites every column except timestamp for the row whose timestamp equals the first
     * argument. It also sets read to 1, so the row drops out of getUnreadNotifications but still
     * appears in getRecentNotifications. When no row has that timestamp, nothing changes and no
     * row is added.
     */
    public final void updateNotification(String timestamp, String pushTitleMsg, String pushSubTitleMsg, String adTitle, String adLinkUrl, String imageurl, String actionPath, String orderId, String orderStatus) {
        Intrinsics.checkNotNullParameter(orderId, "orderID");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("pushtitlemsg", pushTitleMsg);
        contentValues.put("pushsubtitlemsg", pushSubTitleMsg);
        contentValues.put("adtitle", adTitle);
        contentValues.put("adlinkurl", adLinkUrl);
        contentValues.put("imageurl", imageurl);
        contentValues.put("read", 1);
        contentValues.put("actionPath", actionPath);
        contentValues.put("orderid", orderId);
        contentValues.put("orderstatus", orderStatus);
        writableDatabase.update("notifications", contentValues, "timestamp = ?", new String[]{timestamp});
    }

    /**
     * Runs once, when the file is first created, and builds all five tables in their current
     * shape. notifications already has read, actionPath, orderid and orderstatus here, so the
     * ALTER steps in onUpgrade matter only for files created under an older schema.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE appdata(id TEXT PRIMARY KEY,val TEXT)");
        db.execSQL("CREATE TABLE nonimpappdata(id TEXT PRIMARY KEY,val TEXT)");
        db.execSQL("CREATE TABLE reliablepush(timestamp DATETIME PRIMARY KEY,postjson TEXT,posturl TEXT)");
        db.execSQL("CREATE TABLE orderhistory(id TEXT PRIMARY KEY,timestamp DATETIME,status TEXT,fdcrtcode TEXT,fdcrtname TEXT,details TEXT,orderhash TEXT)");
        db.execSQL("CREATE TABLE notifications(timestamp DATETIME PRIMARY KEY,pushtitlemsg TEXT,pushsubtitlemsg TEXT,adtitle TEXT,actionPath TEXT,adlinkurl TEXT,imageurl TEXT,read INTEGER DEFAULT 0,orderid TEXT DEFAULT '',orderstatus TEXT DEFAULT '')");
    }

    /**
     * oldVersion is the stored version and newVersion the target. The checks are cumulative: a file at version 2
     * gains read, actionPath, orderid and orderstatus, a file at version 5 gains only orderid and
     * orderstatus, and one at 6 or later gains none.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        try {
            // Both drops run on every upgrade, and IF EXISTS keeps them from failing when the
            // tables are already gone.
            db.execSQL("DROP TABLE IF EXISTS userfavourites");
            db.execSQL("DROP TABLE IF EXISTS coupondetailscache");
            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE notifications ADD COLUMN read INTEGER DEFAULT 0");
            }
            if (oldVersion < 5) {
                db.execSQL("ALTER TABLE notifications ADD COLUMN actionPath TEXT DEFAULT ''");
            }
            if (oldVersion < 6) {
                db.execSQL("ALTER TABLE notifications ADD COLUMN orderid TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE notifications ADD COLUMN orderstatus TEXT DEFAULT ''");
            }
        } catch (Exception e) {
            // All steps share one try block, so when one ALTER throws, for example because the
            // column already exists, the later steps of that call are skipped. The exception is
            // printed and passed on but not rethrown, so SQLiteOpenHelper still records the new
            // version.
            e.printStackTrace();
            com.google.firebase.crashlytics.c_2.a().c(e);
        }
    }
}
