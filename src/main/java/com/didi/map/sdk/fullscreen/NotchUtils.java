/*
 * Detects notch screens by vendor-specific means: Huawei and FtFeature through reflective calls,
 * Oppo through a package-manager feature, and Xiaomi through a global setting and a system
 * property. The Huawei and Xiaomi checks can also apply a vendor window flag. When usePermission
 * is set and a notch is found, their answer becomes whether applying that flag succeeded.
 * Reflection failures are caught and give false.
 */
package com.didi.map.sdk.fullscreen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 安卓刘海屏
 */
public class NotchUtils {

    private static final String LOG_TAG = "lcyUnderPCutout";

    /**
     * 是否有刘海屏
     *
     * @param context
     * @param window
     * @param usePermission 是否使用该方案
     * @return
     */
    public static boolean hasHuaweiNotch(Context context, Window window, boolean usePermission) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // The class is loaded through the caller's class loader; on devices without it,
            // loadClass throws and the method returns false.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is static, so Method.invoke ignores the Class object passed as
            // receiver.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
            if (ret) {
                logMessage("UnderPCutoutUtils hasHuaweiHasCutout " + ret);
                if (usePermission) {
                    ret = useHuaweiNotch(window);
                    logMessage("UnderPCutoutUtils useHuaweiHasCutout :" + ret);
                }
            }
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * 刘海屏全屏显示FLAG
     */
    public static final int EXTRA_FLAG_8 = 0x00000008;
    private static final int EXTRA_FLAG_512 = 0x00000200;
    private static final int EXTRA_FLAG_1024 = 0x00000400;
    private static final int EXTRA_FLAG_CUTOUT = 0x00000100;
    /**
     * Passed to LayoutParamsEx.addHwFlags when useHuaweiNotch applies the Huawei cutout flag.
     */
    private static final int HW_FLAG_CUTOUT = 0x00010000;

    /**
     * 使用华为刘海屏
     */
    private static boolean useHuaweiNotch(Window window) {
        if (window == null) {
            return false;
        }
        boolean ret = true;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            // The extension object wraps the window's own LayoutParams, and addHwFlags is invoked
            // on that wrapper; a missing class, constructor or method lands in the catch and
            // yields false.
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, HW_FLAG_CUTOUT);
        } catch (Exception e) {
            ret = false;
            logMessage("useHuaweiHasCutout Exception e = " + e.getMessage());
        }
        return ret;
    }

    /**
     * FtFeature 中刘海屏特性编号
     */
    public static final int FT_FEATURE_NOTCH = 32;

    /**
     * 是否有刘海屏
     *
     * @param context
     * @return
     */
    public static boolean hasOppoNotch(Context context) {
        boolean ret = false;
        PackageManager pm = context.getPackageManager();
        // This package-manager feature alone decides the result; the heteromorphism system
        // property is read only for the log line.
        ret = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (ret) {
            logMessage("getOppoHasCutout " + "heteromorphism = " + DeviceUtils.getSystemProperty("ro.oppo.screen.heteromorphism"));
        }
        return ret;
    }

    public static boolean hasFtFeatureNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Any failure to load or call FtFeature, such as on devices that lack the class, gives
            // false.
            ret = (boolean) get.invoke(ftFeature, FT_FEATURE_NOTCH);
        } catch (Exception e) {

        }

        return ret;
    }

    /**
     * 是否有刘海屏
     *
     * @param context
     * @param window
     * @param usePermission 是否使用该方案
     * @return
     */
    public static boolean hasXiaomiNotch(Context context, Window window, boolean usePermission) {
        boolean ret = false;
        // android API >= 17
        if (Build.VERSION.SDK_INT >= 17) {
            // force notch mode
            String key = "force_black";
            // When the force_black global setting is 1, the method returns false at once, before
            // reading ro.miui.notch, even on a notched device.
            if (Settings.Global.getInt(context.getContentResolver(), key, 0) == 1) {
                logMessage("UnderPCutoutUtils hasXiaomiHasCutout " + key + " true");
                return false;
            }
            String notch = DeviceUtils.getSystemProperty("ro.miui.notch");
            // An empty or unreadable property leaves ret false; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException, which propagates to the caller.
            if (!TextUtils.isEmpty(notch)) {
                ret = Integer.parseInt(notch) == 1;
                if (ret) {
                    logMessage("UnderPCutoutUtils hasXiaomiHasCutout " + ret);
                    if (usePermission) {
                        ret = useXiaomiNotch(window);
                        logMessage("UnderPCutoutUtils useXiaomiHasCutout :" + ret);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 使用小米刘海屏
     */
    private static boolean useXiaomiNotch(Window window) {
        if (window == null) {
            return false;
        }
        boolean ret = true;
        try {
            Class windowClass = Window.class;
            Method method = windowClass.getMethod("addExtraFlags", int.class);
            // The two flags combine bitwise, 0x100 | 0x200 = 0x300, and are applied through
            // Window's addExtraFlags found by reflection; if the method is missing, the result is
            // false.
            method.invoke(window, EXTRA_FLAG_CUTOUT | EXTRA_FLAG_512);
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    private static void logMessage(String message) {
        Log.d(LOG_TAG, message);
    }
}
