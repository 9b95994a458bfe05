package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

/**
 *
 * 根据设备选择闹钟实现
 *
 */
public final class AlarmScheduler {

    private static volatile BaseAlarmScheduler instance;

    private AlarmScheduler() {}

    /**
     * Sets the alarm to wakeup system.
     *
     * @param context
     * @param timeInMillis millis to wakeup from now.
     * @param pendingIntent
     */
    public static void setWakeup(Context context, long timeInMillis, PendingIntent pendingIntent) {
        getInstance().setWakeup(context, timeInMillis, pendingIntent);
    }

    /**
     * Sets the alarm without waking up the device.
     *
     * @param context
     * @param timeInMillis millis to alarm from now.
     * @param pendingIntent
     */
    public static void setElapsed(Context context, long timeInMillis, PendingIntent pendingIntent) {
        getInstance().set(context, timeInMillis, pendingIntent);
    }

    /**
     * Sets the repeating wakeup alarm to the {@code intervalMillis}.
     *
     * @param context
     * @param firstTimeInMillis millis to the first event of the alarm
     * @param pendingIntent
     */
    public static void setRepeatingWakeup(Context context, long firstTimeInMillis, long intervalMillis, PendingIntent pendingIntent) {
        getInstance().setWakeup(context, firstTimeInMillis, intervalMillis, pendingIntent);
    }

    /**
     * Sets the repeating alarm to the {@code intervalMillis} without waking up the device.
     *
     * @param context
     * @param firstTimeInMillis millis to the first event of the alarm
     * @param pendingIntent
     */
    public static void setRepeatingElapsed(Context context, long firstTimeInMillis, long intervalMillis, PendingIntent pendingIntent) {
        getInstance().set(context, firstTimeInMillis, intervalMillis, pendingIntent);
    }

    /**
     * Cancel the alarm.
     *
     * @param context
     * @param pendingIntent
     */
    public static void cancel(Context context, PendingIntent pendingIntent) {
        getInstance().cancel(context, pendingIntent);
    }

    /**
     * Chosen once per process; later calls reuse the same implementation, and synchronization
     * keeps concurrent first calls from creating two.
     */
    private synchronized static BaseAlarmScheduler getInstance() {
        if (instance == null) {
            // Xiaomi devices, the K-TOUCH S2 model and any Huawei manufacturer all get the
            // non-wakeup variant.
            if (isXiaomi()
                    || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel())
                    || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {//小米，K-TOUCH S2，华为
                instance = new MiuiAlarmScheduler();
            } else {
                instance = new BaseAlarmScheduler();
            }
        }
        return instance;
    }

    /**
     * 校验是否是小米：制造商为xiaomi，或型号以MI/mi开头。
     */
    static boolean isXiaomi() {
        // The model prefix check is case-sensitive apart from these two spellings, so a model
        // starting with "Mi" does not match on model alone.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || DeviceInfo.getModel().startsWith("MI")
                || DeviceInfo.getModel().startsWith("mi");
    }
}
