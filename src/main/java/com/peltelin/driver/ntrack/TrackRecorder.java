/*
 * Holds the content URI of the order track table and deletes all of its rows on request.
 */
package com.peltelin.driver.ntrack;

import android.net.Uri;

import com.peltelin.driver.database.DataProvider;
import com.peltelin.driver.gsui.base.AppContextHolder;

/**
 * 订单轨迹记录，轨迹点存在 tbl_order_track_n 表中
 */
public final class TrackRecorder {

    private static final Uri TRACK_URI = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_order_track_n");

    private TrackRecorder() {
    }

    /**
     * 清空已记录的轨迹
     */
    public static void clearAll() {
        // A null selection deletes every row. The call runs on the caller's thread.
        AppContextHolder.getAppContext().getContentResolver().delete(TRACK_URI, null, null);
    }
}
