/*
 * Deprecated, non-instantiable wrapper whose flush simply delegates to TrackRecorder.clearAll.
 */
package com.peltelin.driver.ordertrack;

import com.peltelin.driver.ntrack.TrackRecorder;

@Deprecated
public final class LegacyTrackHelper {

    private LegacyTrackHelper() {
    }

    /**
     * Clears the recorded track points.
     */
    @Deprecated
    public static void flush() {
        TrackRecorder.clearAll();
    }
}
