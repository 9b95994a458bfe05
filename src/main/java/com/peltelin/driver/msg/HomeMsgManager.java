package com.peltelin.driver.msg;

import android.content.ContentValues;
import android.net.Uri;

import com.google.gson.Gson;
import com.peltelin.driver.database.DataProvider;
import com.peltelin.driver.database.DatabaseManager;
import com.peltelin.driver.gsui.base.AppContextHolder;
import com.peltelin.driver.msg.db.HomeMsg;
import com.peltelin.driver.sdk.util.TimeUtils;

/**
 * 首页消息：保存在公告表中
 */
public final class HomeMsgManager {

    public static final Uri URI = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_announce");

    private HomeMsgManager() {
    }

    public static void save(HomeMsg msg) {
        ContentValues values = new ContentValues();
        values.put(DatabaseManager.AnnounceColumns.DID, String.valueOf(msg.mUid));
        values.put(DatabaseManager.AnnounceColumns.TYPE, msg.mType);
        values.put(DatabaseManager.AnnounceColumns.PUSH_TIME, TimeUtils.getCurrentMillis());
        values.put(DatabaseManager.AnnounceColumns.DATA, new Gson().toJson(msg));
        AppContextHolder.getAppContext().getContentResolver().insert(URI, values);
    }
}
