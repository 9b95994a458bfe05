package com.didi.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 设备信息：屏幕尺寸
 */
public final class SystemUtil {

    private static int screenWidth;
    private static int screenHeight;

    private SystemUtil() {
    }

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
