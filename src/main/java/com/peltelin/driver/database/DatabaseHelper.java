/*
 * Defines the schema of the ride.db SQLite database and creates or migrates it when the provider
 * first opens it. SQLiteOpenHelper compares the stored version with 33. A new file gets all five
 * tables from the current CREATE statements in onCreate. An older file runs every upgrade step
 * whose version is above the stored one, in ascending order, so a single open can apply several
 * steps. Each statement goes through execSafely, which logs a failing statement and moves on, so
 * one failed step does not stop the rest. The table-name constants here are the names DataProvider
 * resolves its URIs to.
 */
package com.peltelin.driver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.peltelin.driver.sdk.log.AppLog;

/**
 * 数据库辅助器
 */
class DatabaseHelper extends SQLiteOpenHelper {

    /** tbl_announce */
    private static final String CREATE_TABLE_ANNOUNCE = "CREATE TABLE IF NOT EXISTS tbl_announce("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT," + "did TEXT, "
            + "type INTEGER DEFAULT 0,"// 公告类型
            + "portal_type INTEGER DEFAULT -1,"
            + "push_time INT8,"// do not use INT
            + "expire_time INT8,"// do not use INT
            + "read INTEGER DEFAULT 0,"// 是否已经阅读过
            + "data TEXT NOT NULL,"// 公告数据
            + "read_flag INTEGER DEFAULT 0,"//阅读标识
            + "bc_type INTEGER DEFAULT 0,"//广播类型
            + "h5_txt TEXT, "
            + "msg_id TEXT, "
            + "extend_value TEXT " //额外字段，可以放置其它信息
            + ");";

    /** tbl_order_track */
    private static final String CREATE_TABLE_ORDER_TRACK = "CREATE TABLE IF NOT EXISTS tbl_order_track("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "//计程Id
            + "driver_id TEXT, "// 司机Id
            + "upload_id TEXT DEFAULT -1, "// 上传Id
            + "lat DOUBLE, "// 纬度
            + "lng DOUBLE, "// 经度
            + "gps_time LONG, "// GPS时间
            + "speed FLOAT, "// 速度
            + "accuracy FLOAT, "// 精度
            + "direction FLOAT, "// 方向
            + "gps_type TEXT, " // GPS类型
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT , "
            + "f_upload INTEGER" // 是否强制上传标识
            + ");";

    /** tbl_order_track_n */
    private static final String CREATE_TABLE_ORDER_TRACK_N = "CREATE TABLE IF NOT EXISTS tbl_order_track_n("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "//计程Id
            + "driver_id TEXT, "// 司机Id
            + "upload_id TEXT DEFAULT -1, "// 上传Id
            + "lat DOUBLE, "// 纬度
            + "lng DOUBLE, "// 经度
            + "gps_time LONG, "// GPS时间
            + "speed FLOAT, "// 速度
            + "accuracy FLOAT, "// 精度
            + "direction FLOAT, "// 方向
            + "gps_type TEXT, " // GPS类型
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT , "
            + "status INTEGER default 0,"
            + "map_extra_message_data BLOB"
            + "" +
            ");";

    /**
     * Shape of tbl_order_track_n as the version 29 upgrade step creates it, without status and
     * map_extra_message_data; adding those two columns in the version 32 and 33 steps gives the
     * same column list as CREATE_TABLE_ORDER_TRACK_N.
     */
    private static final String CREATE_TABLE_ORDER_TRACK_N_LEGACY = "CREATE TABLE IF NOT EXISTS tbl_order_track_n("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "//计程Id
            + "driver_id TEXT, "// 司机Id
            + "upload_id TEXT DEFAULT -1, "// 上传Id
            + "lat DOUBLE, "// 纬度
            + "lng DOUBLE, "// 经度
            + "gps_time LONG, "// GPS时间
            + "speed FLOAT, "// 速度
            + "accuracy FLOAT, "// 精度
            + "direction FLOAT, "// 方向
            + "gps_type TEXT, " // GPS类型
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT);";

    /** tbl_poi_history */
    public static final String CREATE_TABLE_POI_HISTORY = "CREATE TABLE IF NOT EXISTS tbl_poi_history("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "coType INTEGER DEFAULT 0,"// 坐标系统类型
            + "poiCity TEXT,"// 城市
            + "poiName TEXT,"// 名称
            + "longitude DOUBLE DEFAULT 0,"// 经度
            + "latitude DOUBLE DEFAULT 0,"// 纬度
            + "poiAddress TEXT" + ");";

    //热力图专用POI
    public static final String CREATE_TABLE_HOT_MAP_POI_HISTORY = "CREATE TABLE IF NOT EXISTS hot_map_poi_history("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "coType INTEGER DEFAULT 0,"// 坐标系统类型
            + "poiCity TEXT,"// 城市
            + "poiName TEXT,"// 名称
            + "longitude DOUBLE DEFAULT 0,"// 经度
            + "latitude DOUBLE DEFAULT 0,"// 纬度
            + "poiAddress TEXT" + ");";

    private static final String SEPARATOR = " , ";
    private static final String COLUMNS_ORDER_TRACK_BASE = "_id INTEGER PRIMARY KEY AUTOINCREMENT,track_id TEXT, driver_id TEXT, upload_id TEXT DEFAULT -1, lat DOUBLE, lng DOUBLE, gps_time LONG, speed FLOAT, accuracy FLOAT, direction FLOAT, gps_type TEXT, ax FLOAT, ay FLOAT, az FLOAT , o_y FLOAT, o_r FLOAT, o_p FLOAT";
    /**
     * Table names used by createTables, dropTables and every DataProvider switch; each must match
     * the name inside the corresponding CREATE statement.
     */
    public static final String TABLE_ANNOUNCE = "tbl_announce";
    public static final String TABLE_ORDER_TRACK = "tbl_order_track";
    public static final String TABLE_ORDER_TRACK_N = "tbl_order_track_n";
    public static final String TABLE_POI_HISTORY = "tbl_poi_history";
    public static final String TABLE_HOT_MAP_POI_HISTORY = "hot_map_poi_history";

    /**
     * File name of the database in the app's database directory; changing it starts a new empty
     * database rather than migrating the old file.
     */
    private static final String DATABASE_NAME = "ride.db";


    // 初始版本
    private static final int VERSION_1 = 1;

    // 公告增加阅读标识
    private static final int VERSION_4 = 4;

    // 公告增加广播类型与h5_txt
    private static final int VERSION_22 = 22;

    // 公告增加msg_id
    private static final int VERSION_26 = 26;

    // 公告增加extend_value
    private static final int VERSION_27 = 27;

    // 增加POI历史表
    private static final int VERSION_28 = 28;

    // 增加tbl_order_track_n
    private static final int VERSION_29 = 29;

    // 增加热力图POI历史表
    private static final int VERSION_31 = 31;


    // tbl_order_track_n 增加 status
    private static final int VERSION_32 = 32;

    // tbl_order_track_n 增加 map_extra_message_data
    private static final int VERSION_33 = 33;


    private static final int VERSION_30 = 30;
    private static final int VERSION_33_SECOND = 33;


    /**
     * Passes 33 as the current schema version: onCreate runs for a file with no version, and
     * onUpgrade for one stored below 33. Raising this number without a matching step in onUpgrade
     * changes only the stored version. A stored version above 33 reaches the base class
     * onDowngrade, which is not overridden here and throws.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION_33_SECOND);
    }

    /**
     * Runs one statement and logs any exception as a stack trace instead of rethrowing, so callers
     * continue with the next statement. For example, an ALTER TABLE that adds a column which
     * already exists fails and is logged, and the remaining upgrade steps still run. No caller
     * here passes bind arguments.
     */
    private static void execSafely(SQLiteDatabase db, String sql, Object... bindArgs) {
        try {
            db.execSQL(sql, bindArgs);
        } catch (Exception e) {
            AppLog.getInstance().error(Log.getStackTraceString(e));
        }
    }

    /**
     * Runs only for a newly created file, which gets the full current column set of each table, so
     * none of the upgrade steps apply to it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Steps are cumulative, independent ifs, not else-ifs. A file at version 27 runs the 28, 29,
     * 31, 32 and 33 steps: it creates tbl_poi_history, tbl_order_track_n and hot_map_poi_history,
     * then adds status and map_extra_message_data. The checks must stay in ascending order because
     * the 32 and 33 steps alter the table made by the 29 step. A file at 32 runs only the 33 step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A stored version below 1 drops every table and rebuilds them from the current
        // definitions, discarding existing rows.
        if (oldVersion < VERSION_1) {
            dropTables(db);
            onCreate(db);
        } else {
            // ALTER TABLE ADD appends a column, and existing rows get its default, here 0 for
            // read_flag.
            if (oldVersion < VERSION_4) {
                execSafely(db, "ALTER TABLE tbl_announce ADD read_flag INTEGER default 0");
            }
            // SQLite's ALTER TABLE adds one column per statement, so two statements are needed; if
            // the first fails, the second still runs.
            if (oldVersion < VERSION_22) {
                execSafely(db, "ALTER TABLE tbl_announce ADD bc_type INTEGER default 0");
                execSafely(db, "ALTER TABLE tbl_announce ADD h5_txt TEXT");

            }
            if (oldVersion < VERSION_26) {
                execSafely(db, "ALTER TABLE tbl_announce ADD msg_id TEXT");
            }
            if (oldVersion < VERSION_27) {
                execSafely(db, "ALTER TABLE tbl_announce ADD extend_value TEXT");
            }
            // Same DDL as CREATE_TABLE_POI_HISTORY; IF NOT EXISTS makes the step a no-op when the
            // table is already present.
            if (oldVersion < VERSION_28) {
                execSafely(db, "CREATE TABLE IF NOT EXISTS tbl_poi_history("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "coType INTEGER DEFAULT 0,"// 坐标系统类型
                        + "poiCity TEXT,"// 城市
                        + "poiName TEXT,"// 名称
                        + "longitude DOUBLE DEFAULT 0,"// 经度
                        + "latitude DOUBLE DEFAULT 0,"// 纬度
                        + "poiAddress TEXT" + ");");
            }
            // Creates the table without status and map_extra_message_data; the 32 and 33 steps
            // below add them, so the table ends up matching a fresh install.
            if (oldVersion < VERSION_29) {
                execSafely(db, "CREATE TABLE IF NOT EXISTS tbl_order_track_n("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "track_id TEXT, "//计程Id
                        + "driver_id TEXT, "// 司机Id
                        + "upload_id TEXT DEFAULT -1, "// 上传Id
                        + "lat DOUBLE, "// 纬度
                        + "lng DOUBLE, "// 经度
                        + "gps_time LONG, "// GPS时间
                        + "speed FLOAT, "// 速度
                        + "accuracy FLOAT, "// 精度
                        + "direction FLOAT, "// 方向
                        + "gps_type TEXT, " // GPS类型
                        + "ax FLOAT, "
                        + "ay FLOAT, "
                        + "az FLOAT , "
                        + "o_y FLOAT, "
                        + "o_r FLOAT, "
                        + "o_p FLOAT);");
            }
            // Same DDL as CREATE_TABLE_HOT_MAP_POI_HISTORY, guarded by IF NOT EXISTS in the same
            // way.
            if (oldVersion < VERSION_31) {
                execSafely(db, "CREATE TABLE IF NOT EXISTS hot_map_poi_history("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "coType INTEGER DEFAULT 0,"// 坐标系统类型
                        + "poiCity TEXT,"// 城市
                        + "poiName TEXT,"// 名称
                        + "longitude DOUBLE DEFAULT 0,"// 经度
                        + "latitude DOUBLE DEFAULT 0,"// 纬度
                        + "poiAddress TEXT" + ");");
            }

            // Rows already in tbl_order_track_n get status 0.
            if (oldVersion < VERSION_32) {
                execSafely(db, "ALTER TABLE tbl_order_track_n ADD status  INTEGER default 0");
            }

            // No default is given, so existing rows hold NULL in the new BLOB column.
            if (oldVersion < VERSION_33) {
                execSafely(db, "ALTER TABLE tbl_order_track_n ADD map_extra_message_data  BLOB");
            }
        }
    }

    /**
     * Every statement uses IF NOT EXISTS, so a table already present keeps its existing columns
     * and rows.
     */
    private void createTables(SQLiteDatabase db) {
        execSafely(db, CREATE_TABLE_ANNOUNCE);
        execSafely(db, CREATE_TABLE_ORDER_TRACK);
        execSafely(db, CREATE_TABLE_ORDER_TRACK_N);
        execSafely(db, CREATE_TABLE_POI_HISTORY);
        execSafely(db, CREATE_TABLE_HOT_MAP_POI_HISTORY);
    }

    /**
     * Drops all five tables by the same names createTables uses; IF EXISTS keeps an absent table
     * from raising an error.
     */
    private void dropTables(SQLiteDatabase db) {
        execSafely(db, "DROP TABLE IF EXISTS " + TABLE_ANNOUNCE);
        execSafely(db, "DROP TABLE IF EXISTS " + TABLE_ORDER_TRACK);
        execSafely(db, "DROP TABLE IF EXISTS " + TABLE_ORDER_TRACK_N);
        execSafely(db, "DROP TABLE IF EXISTS " + TABLE_POI_HISTORY);
        execSafely(db, "DROP TABLE IF EXISTS " + TABLE_HOT_MAP_POI_HISTORY);
    }

    /**
     * Column names shared by tbl_poi_history and hot_map_poi_history, which have one common
     * layout; _ID from BaseColumns is the autoincrement key.
     */
    public interface PoiColumns extends BaseColumns {

        /** 坐标系统类型 */
        String CO_TYPE = "coType";

        /** 名称 */
        String POI_NAME = "poiName";

        /** 城市 */
        String POI_CITY = "poiCity";

        /** 地址 */
        String POI_ADDRESS = "poiAddress";

        /** 经度 */
        String LONGITUDE = "longitude";

        /** 纬度 */
        String LATITUDE = "latitude";
    }

}
