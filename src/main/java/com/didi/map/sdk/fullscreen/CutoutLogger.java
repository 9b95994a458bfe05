package com.didi.map.sdk.fullscreen;

import android.util.Log;

/**
 * Log of the cutout (notch) handling.
 */
final class CutoutLogger {
    private static final String TAG = "Cutout";

    static void d(String message) {
        // Every message goes out at debug level under the "Cutout" tag.
        Log.d(TAG, message);
    }
}
