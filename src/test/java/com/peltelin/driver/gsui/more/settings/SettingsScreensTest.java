/*
 * Drives the notification settings and permission screens under Robolectric. Each test opens its
 * activity, taps an entry and checks the system settings intent it fires. It then turns on
 * checkActivities, so the same intent no longer resolves, and checks the screen's fallback: a
 * dialog or a toast. The notification test also checks that the status text follows
 * NotificationManager when the activity restarts.
 */
package com.peltelin.driver.gsui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationSettingsShowsTheStateAndOpensTheSystemPage() {
        // With a null argument, the start still goes through the application. That is why the
        // intent must carry FLAG_ACTIVITY_NEW_TASK, with no activity to start from.
        NotificationSettingsActivity.actionStart(null);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        // Notifications are disabled before setup, so the first onStart shows the closed status.
        ActivityController<NotificationSettingsActivity> controller = Robolectric.buildActivity(NotificationSettingsActivity.class, start).setup();
        NotificationSettingsActivity activity = controller.get();
        assertEquals("已关闭", ((TextView) activity.findViewById(R.id.statusView)).getText().toString());
        assertEquals("消息通知", activity.getTitle().toString());
        shadowOf(notifications).setNotificationsEnabled(true);
        // Stopping and starting again re-reads the state, so start alone is enough to show the
        // open status after enabling notifications.
        controller.pause().stop().start();
        assertEquals("已开启", ((TextView) activity.findViewById(R.id.statusView)).getText().toString());

        activity.findViewById(R.id.titleView).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // With checkActivities on, starting an intent that nothing resolves throws, so the second
        // tap takes the activity's fallback path and shows an alert dialog.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.titleView).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void permissionPageOpensTheSystemPageOrSaysItFailed() {
        PermissionManageActivity activity = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.permission_list);
        // The list holds five permission rows, and row 0 is the one tapped below.
        assertEquals(5, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // A tap only shows a prompt. The settings page starts only after the positive button is
        // pressed and the main looper runs the work it posted.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).checkActivities(true);
        // The second pass repeats the same taps with checkActivities on, so the start fails and
        // the failure toast for row 0 is shown instead.
        shadowOf(list).performItemClick(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("跳转失败，请前往设置开启定位权限", ShadowToast.getTextOfLatestToast());
    }
}
