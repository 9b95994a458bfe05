/*
 * Tests that the alarm scheduler keeps one alarm per pending intent, removes it on cancel, and
 * uses a non-wakeup alarm type for a listed manufacturer. The scheduler keeps a static instance,
 * so each test clears it first.
 */
package com.didi.sdk.tools.utils.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.tools.utils.ReflectUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    /**
     * One immutable broadcast intent is reused, so the second setWakeup replaces the first alarm
     * instead of adding another.
     */
    private final PendingIntent intent = PendingIntent.getBroadcast(app, 0, new Intent("tick"), PendingIntent.FLAG_IMMUTABLE);

    @Before
    public void forgetTheChosenScheduler() {
        // Clearing the cached instance by reflection makes the next call choose again, so it picks
        // up a manufacturer set by the test.
        ReflectUtils.setFieldValue(AlarmScheduler.class, "instance", null);
    }

    @Test
    public void setReplacesAndCancelRemoves() {
        AlarmScheduler.setWakeup(app, 60_000, intent);
        AlarmScheduler.setWakeup(app, 30_000, intent);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // With the default manufacturer the alarm type is ELAPSED_REALTIME_WAKEUP.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.getNextScheduledAlarm().type);
        AlarmScheduler.cancel(app, intent);
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void listedVendorsGetWakeupDowngraded() {
        // Set before the first scheduling call; the alarm then uses ELAPSED_REALTIME, which does
        // not wake the device.
        ShadowBuild.setManufacturer("Xiaomi");
        AlarmScheduler.setWakeup(app, 60_000, intent);
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.getNextScheduledAlarm().type);
    }
}
