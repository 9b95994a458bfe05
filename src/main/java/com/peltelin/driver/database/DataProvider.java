/*
 * Exposes five SQLite tables of the local database through content URIs. A static matcher maps
 * each URI path to one table, and queries, inserts, updates and deletes run against the database
 * that DatabaseHelper opens. Every database call happens inside a block synchronized on one lock,
 * so calls arriving on different threads of this provider instance run one at a time. Query
 * cursors are registered for change notification on the request URI, and each write path then
 * notifies the content resolver so registered observers can reload. URIs that match no path yield
 * null from query and insert, and 0 from update and delete.
 */
package com.peltelin.driver.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.peltelin.driver.sdk.log.AppLog;

public class DataProvider extends ContentProvider {
    /**
     * Authority under which every path in URI_MATCHER is registered; a request URI must carry it
     * exactly to match any table.
     */
    public static final String AUTHORITY = "com.tonggangfw.driver";
    // tbl_announce
    private static final int CODE_ANNOUNCE = 1;

    // tbl_order_track
    private static final int CODE_ORDER_TRACK = 3;

    // tbl_poi_history
    private static final int CODE_POI_HISTORY = 4;

    /**
     * Match codes for the track table variant and the heat-map point-of-interest history table;
     * each code is tied to one path in the static block and to one table constant in every switch
     * below.
     */
    private static final int CODE_ORDER_TRACK_N = 5;
    private static final int CODE_HOT_MAP_POI_HISTORY = 6;

    /**
     * Starts from NO_MATCH, and paths are registered without a row-id segment, so a URI with an
     * unknown authority or path, or one with a row id appended, returns NO_MATCH.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Guards every database access in this provider; query, insert, update and delete each take it
     * before touching the database.
     */
    private final Object lock = new Object();
    /** 数据库辅助器 */
    private DatabaseHelper databaseHelper;

    static {
        URI_MATCHER.addURI(AUTHORITY, "tbl_announce", CODE_ANNOUNCE);
        URI_MATCHER.addURI(AUTHORITY, "tbl_order_track", CODE_ORDER_TRACK);
        URI_MATCHER.addURI(AUTHORITY, "tbl_poi_history", CODE_POI_HISTORY);
        URI_MATCHER.addURI(AUTHORITY, "tbl_order_track_n", CODE_ORDER_TRACK_N);
        URI_MATCHER.addURI(AUTHORITY, "hot_map_poi_history", CODE_HOT_MAP_POI_HISTORY);
    }

    /**
     * Only builds the helper; the database file is opened or created lazily on the first
     * getReadableDatabase or getWritableDatabase call made under the lock. Returning true reports
     * the provider as loaded.
     */
    @Override
    public boolean onCreate() {
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The table is chosen before the database is opened, so an unmatched URI returns null
        // without opening it.
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case CODE_ANNOUNCE:
                builder.setTables(DatabaseHelper.TABLE_ANNOUNCE);
                break;
            case CODE_ORDER_TRACK:
                builder.setTables(DatabaseHelper.TABLE_ORDER_TRACK);
                break;
            case CODE_POI_HISTORY:
                builder.setTables(DatabaseHelper.TABLE_POI_HISTORY);
                break;
            case CODE_ORDER_TRACK_N:
                builder.setTables(DatabaseHelper.TABLE_ORDER_TRACK_N);
                break;
            case CODE_HOT_MAP_POI_HISTORY:
                builder.setTables(DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY);
                break;
            default:
                return null;
        }

        synchronized (lock) {
            // No group-by or having clause is passed; projection, selection, arguments and sort
            // order go to SQLite unchanged.
            Cursor cursor = builder.query(databaseHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
            if (cursor != null) {
                // Registers the cursor to observe the request URI, so a later notifyChange from a
                // write on that URI can prompt holders of this cursor to requery.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
            return cursor;
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The writable database is opened before matching, so even an unmatched URI opens the
        // database before null is returned.
        synchronized (lock) {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            switch (URI_MATCHER.match(uri)) {
                case CODE_ANNOUNCE:
                    return insertRecord(db, uri, DatabaseHelper.TABLE_ANNOUNCE, values);

                case CODE_ORDER_TRACK:
                    return insertRecord(db, uri, DatabaseHelper.TABLE_ORDER_TRACK, values);

                case CODE_POI_HISTORY:
                    return insertRecord(db, uri, DatabaseHelper.TABLE_POI_HISTORY, values);

                case CODE_ORDER_TRACK_N:
                    return insertRecord(db, uri, DatabaseHelper.TABLE_ORDER_TRACK_N, values);

                case CODE_HOT_MAP_POI_HISTORY:
                    return insertRecord(db, uri, DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY, values);
            }
            return null;
        }
    }

    /**
     * Shared by all five insert cases. A row id above zero counts as success;
     * SQLiteDatabase.insert returns -1 on failure, which yields null and sends no notification. On
     * success the id is appended to the request URI: row 7 inserted through the tbl_announce URI
     * gives that URI with "/7" added, and observers are notified on the new URI.
     */
    private Uri insertRecord(SQLiteDatabase db, Uri uri, String tableName, ContentValues values) {
        long rowId = db.insert(tableName, null, values);
        if (rowId > 0) {
            Uri uri1 = ContentUris.withAppendedId(uri, rowId);
            // A failure while notifying is logged and swallowed, so the caller still receives the
            // row URI of the committed insert.
            try {
                getContext().getContentResolver().notifyChange(uri1, null);
            } catch (Exception e) {
                AppLog.getInstance().error(Log.getStackTraceString(e));
            }
            return uri1;
        }
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // Stays 0 when the URI matches no table, since the switch has no default.
        int count = 0;
        try {
            synchronized (lock) {
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                switch (URI_MATCHER.match(uri)) {
                    case CODE_ANNOUNCE:
                        count = db.delete(DatabaseHelper.TABLE_ANNOUNCE, selection, selectionArgs);
                        break;

                    case CODE_ORDER_TRACK:
                        count = db.delete(DatabaseHelper.TABLE_ORDER_TRACK, selection, selectionArgs);
                        break;

                    case CODE_POI_HISTORY:
                        count = db.delete(DatabaseHelper.TABLE_POI_HISTORY, selection, selectionArgs);
                        break;

                    case CODE_ORDER_TRACK_N:
                        count = db.delete(DatabaseHelper.TABLE_ORDER_TRACK_N, selection, selectionArgs);
                        break;

                    case CODE_HOT_MAP_POI_HISTORY:
                        count = db.delete(DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY, selection, selectionArgs);
                        break;
                }
            }
        } finally {
            // Runs in finally, so observers of the request URI are notified whether rows were
            // deleted, none matched, or the delete threw; an exception still propagates after the
            // notification.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        try {
            synchronized (lock) {
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                switch (URI_MATCHER.match(uri)) {
                    case CODE_ANNOUNCE:

                        count = db.update(DatabaseHelper.TABLE_ANNOUNCE, values, selection, selectionArgs);
                        break;

                    case CODE_ORDER_TRACK:

                        count = db.update(DatabaseHelper.TABLE_ORDER_TRACK, values, selection, selectionArgs);
                        break;

                    case CODE_POI_HISTORY:
                        count = db.update(DatabaseHelper.TABLE_POI_HISTORY, values, selection, selectionArgs);
                        break;
                    case CODE_ORDER_TRACK_N:
                        count = db.update(DatabaseHelper.TABLE_ORDER_TRACK_N, values, selection, selectionArgs);
                        break;
                    case CODE_HOT_MAP_POI_HISTORY:
                        count = db.update(DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY, values, selection, selectionArgs);
                        break;
                }
            }
        } finally {
            // Notifies in every outcome, including zero rows updated and an unmatched URI, before
            // any exception propagates.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * Reports no MIME type for any URI.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Returns 0 for every bulk request without writing any row, in place of the base class loop
     * over insert.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return 0;
    }
}
