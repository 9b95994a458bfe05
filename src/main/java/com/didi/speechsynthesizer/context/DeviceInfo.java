/*
 * Returns the Android ID from the secure settings as the device identifier; the result is null
 * when the setting is absent.
 */
package com.didi.speechsynthesizer.context;

import android.content.Context;
import android.provider.Settings;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * 设备标识
     */
    public static String getCuid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
