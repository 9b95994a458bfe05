/*
 * Checks the order-track storage through the app's content provider, and checks the TrackPoint
 * builder. clearTrack empties one track table and LegacyTrackHelper.flush empties the other, while
 * the builder's defaults, copy and text format are pinned by example.
 */
package com.peltelin.driver.ordertrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderTrackTest {

    /**
     * count() uses the same resolver, so inserts and queries reach the same provider.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void clearTrackAndFlushEmptyTheirTables() {
        Uri track = Uri.parse("content://com.tonggangfw.driver/tbl_order_track");
        Uri trackN = Uri.parse("content://com.tonggangfw.driver/tbl_order_track_n");
        ContentValues values = new ContentValues();
        values.put(TrackColumns.trackId, "t1");
        resolver.insert(track, values);
        // The same one-column row goes into both tables, so each starts with one row.
        resolver.insert(trackN, values);

        OrderTrackStore.getInstance(RuntimeEnvironment.getApplication()).clearTrack();
        assertEquals(0, count(track));
        // clearTrack leaves the _n table alone; only flush empties it.
        assertEquals(1, count(trackN));
        LegacyTrackHelper.flush();
        assertEquals(0, count(trackN));
    }

    @Test
    public void trackPointBuilderDefaultsCopyAndFormat() {
        long before = System.currentTimeMillis();
        // A zero time and an empty status are replaced at build: the time becomes the current time
        // and the status becomes -1.
        TrackPoint point = new TrackPoint.TrackPointBuilder().setTime(0).setStatus("").build();
        assertEquals("-1", point.status);
        assertTrue(point.time >= before);

        // toBuilder copies every field, so only the latitude differs in the copy.
        TrackPoint moved = new TrackPoint.TrackPointBuilder().setTime(1500).setLatitude(1.5).setLongitude(2.5)
                .setSpeed(3).setAccuracy(4).setLocType("gps").setDirection(5).setAzimuth(6)
                .setOrientationY(7).setOrientationR(8).setOrientationP(9).setHeading(10).setAltitude(11)
                .setStatus("2").build().toBuilder().setLatitude(1.25).build();
        assertEquals("2", moved.status);
        // A time of 1500 prints as 1, followed by latitude, longitude, then tagged speed,
        // accuracy, loc type and direction. Azimuth, orientationY and orientationR form one
        // bar-joined group, and orientationP, heading and altitude form another.
        assertEquals("1,1.25,2.5,spd=3.0,accuracy=4.0,loc_type=gps,dir=5.0,6.0|7.0|8.0,9.0|10.0|11.0",
                moved.toString());
    }

    private int count(Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
