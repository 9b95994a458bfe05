package com.didichuxing.security.safecollector;

import android.os.Build;

/**
 * Stand-in for the security SDK's device-info collector: answers from android.os.Build.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
