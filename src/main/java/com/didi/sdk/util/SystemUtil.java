/*
 * Offers an init entry point that does nothing with the context it is given.
 */
package com.didi.sdk.util;

import android.content.Context;

/**
 * 设备信息：POI 模块初始化时调用，这里没有需要记下的设备信息
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    public static void init(Context context) {
    }
}
