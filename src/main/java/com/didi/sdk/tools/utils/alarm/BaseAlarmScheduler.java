package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

/**
 *
 * 基础实现
 *
 */
class BaseAlarmScheduler {

    /**
     * Sets the alarm to wakeup system.
     *
     * @param context
     * @param timeInMillis millis to wakeup from now.
     * @param pendingIntent
     */
    public void setWakeup(Context context, long timeInMillis, PendingIntent pendingIntent) {
        // Null context or intent makes every method here a silent no-op.
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Cancelling first means a repeated call replaces the earlier alarm for the same intent
        // instead of adding one.
        alarmManager.cancel(pendingIntent);
        // Times are relative: elapsedRealtime counts since boot including sleep, so 60000 fires
        // one minute from now regardless of wall-clock changes.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timeInMillis, pendingIntent);
    }

    /**
     * Sets the repeating wakeup alarm to the {@code intervalMillis}.
     *
     * @param context
     * @param firstTimeInMillis millis to the first event of the alarm
     * @param pendingIntent
     */
    public void setWakeup(Context context, long firstTimeInMillis, long intervalMillis, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(pendingIntent);
        // The first trigger is relative to now; intervalMillis then spaces later triggers.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + firstTimeInMillis, intervalMillis, pendingIntent);
    }

    /**
     * Sets the alarm without waking up the device.
     *
     * @param context
     * @param timeInMillis millis to alarm from now.
     * @param pendingIntent
     */
    public void set(Context context, long timeInMillis, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(pendingIntent);
        // The non-wakeup type fires only once the device is awake, so delivery may be later than
        // the requested delay.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + timeInMillis, pendingIntent);
    }

    /**
     * Sets the repeating alarm to the {@code intervalMillis} without waking up the device.
     *
     * @param context
     * @param firstTimeInMillis millis to the first event of the alarm
     * @param pendingIntent
     */
    public void set(Context context, long firstTimeInMillis, long intervalMillis, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + firstTimeInMillis, intervalMillis, pendingIntent);
    }

    /**
     * Cancel the alarm.
     *
     * @param context
     * @param pendingIntent
     */
    public void cancel(Context context, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // The same cancel runs at the start of every setter, so an intent has at most one pending
        // alarm from this class.
        alarmManager.cancel(pendingIntent);
    }
}
