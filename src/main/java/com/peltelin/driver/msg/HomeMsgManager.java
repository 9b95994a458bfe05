/*
 * Stores home message cards in the announce table through the app ContentResolver and reads them
 * back. save writes one row holding the driver id, card type, time and the whole message as JSON,
 * then sends the local ACTION_REFRESH broadcast that HomeFragment registers for. loadAll returns
 * the current driver's messages, newest row first, parsed back from that JSON column.
 */
package com.peltelin.driver.msg;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.broadorder.BroadOrderConstants;
import com.google.gson.Gson;
import com.peltelin.driver.database.DataProvider;
import com.peltelin.driver.database.DatabaseManager;
import com.peltelin.driver.gsui.base.AppContextHolder;
import com.peltelin.driver.msg.db.HomeMsg;
import com.peltelin.driver.sdk.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页消息：保存在公告表中
 */
public final class HomeMsgManager {

    public static final Uri URI = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_announce");

    /**
     * One Gson instance is shared by save and loadAll.
     */
    private static final Gson GSON = new Gson();

    private HomeMsgManager() {
    }

    /**
     * 保存后通知打开的首页刷新列表
     */
    public static void save(HomeMsg msg) {
        ContentValues values = new ContentValues();
        // Stored as text because loadAll compares it with String.valueOf of the current uid.
        values.put(DatabaseManager.AnnounceColumns.DID, String.valueOf(msg.mUid));
        values.put(DatabaseManager.AnnounceColumns.TYPE, msg.mType);
        values.put(DatabaseManager.AnnounceColumns.PUSH_TIME, TimeUtils.getCurrentMillis());
        // The whole message is serialized into this column, which is the only column loadAll reads
        // back.
        values.put(DatabaseManager.AnnounceColumns.DATA, GSON.toJson(msg));
        // The insert runs on the calling thread, and the broadcast is sent only after it returns.
        AppContextHolder.getAppContext().getContentResolver().insert(URI, values);
        LocalBroadcastManager.getInstance(AppContextHolder.getAppContext())
                .sendBroadcast(new Intent(BroadOrderConstants.ACTION_REFRESH));
    }

    /**
     * 当前司机的消息，新的在前
     */
    public static List<HomeMsg> loadAll() {
        List<HomeMsg> msgs = new ArrayList<>();
        // Rows are filtered to the driver signed in at the time of the call.
        String uid = String.valueOf(DriverInfoService.getInstance().getUid());
        try (Cursor cursor = AppContextHolder.getAppContext().getContentResolver().query(URI,
                new String[]{DatabaseManager.AnnounceColumns.DATA}, DatabaseManager.AnnounceColumns.DID + "=?",
                new String[]{uid}, DatabaseManager.AnnounceColumns._ID + " DESC")) {
            // A null cursor yields an empty list, and try-with-resources closes a non-null cursor
            // even if parsing throws.
            while (cursor != null && cursor.moveToNext()) {
                // Every row is parsed as a plain HomeMsg, whatever subclass it was saved from.
                msgs.add(GSON.fromJson(cursor.getString(0), HomeMsg.class));
            }
        }
        return msgs;
    }
}
