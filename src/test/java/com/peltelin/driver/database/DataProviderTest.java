/*
 * Checks the content provider and its SQLite helper. Each table in TABLES gets an insert, update,
 * query and delete through a ContentResolver, and each change must send notifications. Unknown
 * paths must answer null or zero rather than fail. A second test builds an old version 21 database
 * by hand and checks that opening it with DatabaseHelper gives the same column sets as a fresh
 * install. The columns helper reads those sets per table, so the two schemas can be compared as
 * sorted names.
 */
package com.peltelin.driver.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    /**
     * Each entry pairs a table name with one text column to write. columns() reads this same list,
     * so a table missing here is checked by neither test.
     */
    private static final String[][] TABLES = {
            {"tbl_announce", "data"}, {"tbl_order_track", "track_id"}, {"tbl_poi_history", "poiName"},
            {"tbl_order_track_n", "track_id"}, {"hot_map_poi_history", "poiName"}};

    @Test
    public void crudOnEveryTableWithNotifications() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String[] table : TABLES) {
            Uri uri = Uri.parse("content://" + DataProvider.AUTHORITY + "/" + table[0]);
            ContentValues values = new ContentValues();
            values.put(table[1], "a");
            // Inserting "a" must return a row uri, and that uri must later appear among the
            // notified uris.
            Uri row = resolver.insert(uri, values);
            assertNotNull(table[0], row);
            values.put(table[1], "b");
            // An update with no selection changes every row, so a count of 1 holds only while the
            // table starts empty and holds just the row inserted above.
            assertEquals(1, resolver.update(uri, values, null, null));
            try (Cursor cursor = resolver.query(uri, new String[]{table[1]}, null, null, null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals("b", cursor.getString(0));
            }
            // Deleting by the updated value "b" shows that the update reached the stored row.
            assertEquals(1, resolver.delete(uri, table[1] + "=?", new String[]{"b"}));
            assertTrue(shadowOf(resolver).getNotifiedUris().stream().anyMatch(n -> n.uri.equals(row)));
            assertTrue(shadowOf(resolver).getNotifiedUris().stream().anyMatch(n -> n.uri.equals(uri)));
        }
        Uri unknown = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_unknown");
        // An unregistered table answers null for a query and 0 for delete and update, not an
        // exception.
        assertNull(resolver.query(unknown, null, null, null, null));
        assertEquals(0, resolver.delete(unknown, null, null));
        assertEquals(0, resolver.update(unknown, new ContentValues(), null, null));
    }

    @Test
    public void upgradeFromVersion21GivesTheNewSchema() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase fresh = new DatabaseHelper(context).getWritableDatabase();
        // A fresh helper creates version 33. Its column sets are kept as the reference, and the
        // file is deleted so the next open sees only the hand-built old schema.
        assertEquals(33, fresh.getVersion());
        Map<String, TreeSet<String>> created = columns(fresh);
        fresh.close();
        context.deleteDatabase("ride.db");

        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ride.db"), null);
        // At version 21 only two of the five tables exist, so the upgrade path has to create the
        // other three and add any newer columns to these two.
        old.execSQL("CREATE TABLE tbl_announce(_id INTEGER PRIMARY KEY AUTOINCREMENT, did TEXT, type INTEGER,"
                + " portal_type INTEGER, push_time INT8, expire_time INT8, read INTEGER, data TEXT NOT NULL,"
                + " read_flag INTEGER)");
        old.execSQL("CREATE TABLE tbl_order_track(_id INTEGER PRIMARY KEY AUTOINCREMENT, track_id TEXT,"
                + " driver_id TEXT, upload_id TEXT, lat DOUBLE, lng DOUBLE, gps_time LONG, speed FLOAT,"
                + " accuracy FLOAT, direction FLOAT, gps_type TEXT, ax FLOAT, ay FLOAT, az FLOAT, o_y FLOAT,"
                + " o_r FLOAT, o_p FLOAT, f_upload INTEGER)");
        old.setVersion(21);
        old.close();
        SQLiteDatabase upgraded = new DatabaseHelper(context).getWritableDatabase();
        assertEquals(33, upgraded.getVersion());
        // Equal maps mean every listed table has the same column names, in any order. Column types
        // and constraints are not compared.
        assertEquals(created, columns(upgraded));
        upgraded.close();
    }

    private static Map<String, TreeSet<String>> columns(SQLiteDatabase db) {
        Map<String, TreeSet<String>> result = new TreeMap<>();
        for (String[] table : TABLES) {
            TreeSet<String> names = new TreeSet<>();
            // table_info gives one row per column, with the name at index 1. A missing table gives
            // no rows and so an empty set, which would fail the comparison.
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table[0] + ")", null)) {
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(1));
                }
            }
            result.put(table[0], names);
        }
        return result;
    }
}
