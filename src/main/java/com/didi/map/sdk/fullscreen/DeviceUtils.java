/*
 * Helpers for identifying the device: a cached, lowercased manufacturer name kept alongside vendor
 * name constants, and a reflective read of Android system properties that yields an empty string
 * when the lookup fails.
 */
package com.didi.map.sdk.fullscreen;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

public class DeviceUtils {

    public static final String OPPO = "oppo";
    public static final String SAMSUNG = "samsung";
    public static final String HUAWEI = "huawei";
    public static final String VIVO = "vivo";
    public static final String XIAOMI = "xiaomi";
    public static final String MEIZU = "meizu";
    public static final String QIHOO_360 = "360";
    public static final String SMARTISAN = "smartisan";
    public static final String UNKNOWN = "unknown";

    private static String manufacturer;

    /**
     * 获取厂商信息
     *
     * @return
     */
    public static String getManufacturer() {
        // The cache is refilled while it is empty, so when Build.MANUFACTURER is empty the empty
        // string is stored and the lookup repeats on every call.
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = "";
            } else {
                // Lowercasing makes results match the lowercase constants above; for example
                // "Xiaomi" becomes "xiaomi", which equals XIAOMI.
                manufacturer = manufacturer.toLowerCase();
            }
        }

        return manufacturer;
    }

    /**
     * 获取系统属性
     *
     * @param key:属性key值
     */
    public static String getSystemProperty(String key) {
        String prop = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, so it is invoked without a receiver.
            prop = (String) cls.getMethod("get", String.class).invoke(null, key);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
        }
        return prop;
    }

}
