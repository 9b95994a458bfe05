/*
 * Process-wide singleton that holds no state and ignores the Context it is given. It carries
 * AnnounceColumns, the column names of tbl_announce matching the table DatabaseHelper creates.
 */
package com.peltelin.driver.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.BaseColumns;

import com.peltelin.driver.sdk.util.BaseManager;

/**
 * 数据库管理器
 */
public final class DatabaseManager implements BaseManager {

    /**
     * The lint check is suppressed for the static instance, which keeps no reference to the
     * Context because the constructor discards it.
     */
    @SuppressLint("StaticFieldLeak")
    private static DatabaseManager instance;

    private DatabaseManager(Context context) {
    }

    /**
     * Synchronized, so concurrent first calls create exactly one instance; the context argument of
     * later calls is ignored as well.
     */
    public synchronized static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    /**
     * 公告表结构
     */
    public interface AnnounceColumns extends BaseColumns {

        /**
         * <b>Type:</b> TEXT
         */
        String DID = "did";

        /**
         * 类型<br>
         * <b>Type:</b> INTEGER
         */
        String TYPE = "type";

        /**
         * 推送时间<br>
         * <b>Type:</b> INT8
         */
        String PUSH_TIME = "push_time";

        /**
         * 到期时间<br>
         * <b>Type:</b> INT8
         */
        String EXPIRE_TIME = "expire_time";

        /**
         * 是否已经阅读过<br>
         * <b>Type:</b> INTEGER
         */
        String READ = "read";

        /**
         * 公告数据<br>
         * <b>Type:</b> TEXT
         */
        String DATA = "data";

        /**
         * 阅读标识<br>
         * <b>Type:</b> INTEGER
         */
        String READ_FLAG = "read_flag";

        /**
         * 广播类型<br>
         * <b>Type:</b> INTEGER
         */
        String BC_TYPE = "bc_type";

        /**
         * <b>Type:</b> TEXT
         */
        String H5_TXT = "h5_txt";

        /**
         * 消息id<br>
         * <b>Type:</b> TEXT
         */
        String MSG_ID = "msg_id";

        /**
         * <b>Type:</b> INTEGER
         * <b>Default:</b> -1
         */
        String PORTAL_TYPE = "portal_type";

        /**
         * 额外字段<br>
         * <b>Type:</b> TEXT
         */
        String EXTEND_VALUE = "extend_value";

    }




}
