/*
 * Routes both wakeup variants to the base class's non-waking calls, so every alarm set through
 * this scheduler uses ELAPSED_REALTIME and does not wake a sleeping device.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

/**
 *
 * 小米等设备的实现：唤醒闹钟改用非唤醒方式设置
 *
 */
final class MiuiAlarmScheduler extends BaseAlarmScheduler {

    @Override
    public void setWakeup(Context context, long timeInMillis, PendingIntent pendingIntent) {
        super.set(context, timeInMillis, pendingIntent);
    }

    @Override
    public void setWakeup(Context context, long firstTimeInMillis, long intervalMillis, PendingIntent pendingIntent) {
        super.set(context, firstTimeInMillis, intervalMillis, pendingIntent);
    }
}
