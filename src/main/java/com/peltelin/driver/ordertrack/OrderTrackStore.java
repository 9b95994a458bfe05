/*
 * Lazily created, process-wide singleton that clears the order-track table through the app's
 * content provider. getInstance stores the application context, so the singleton never holds an
 * activity. Later calls ignore their argument and return the first instance.
 */
package com.peltelin.driver.ordertrack;

import android.content.Context;
import android.net.Uri;

import com.peltelin.driver.database.DataProvider;

public final class OrderTrackStore {
    private static OrderTrackStore instance;

    public static final String DEFAULT_VALUE = "-1";

    private final Context context;
    private final Uri trackUri;

    public static synchronized OrderTrackStore getInstance(Context context) {
        if (instance == null) {
            instance = new OrderTrackStore(context.getApplicationContext());
        }
        return instance;
    }

    private OrderTrackStore(Context context) {
        this.context = context;
        this.trackUri = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_order_track");
    }

    /**
     * Clear all recorded track rows from the ContentProvider.
     */
    public void clearTrack() {
        try {
            // A null selection deletes every row. Provider errors are printed and swallowed, so
            // callers get no failure signal.
            context.getContentResolver().delete(trackUri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
