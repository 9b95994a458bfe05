/*
 * Opens the system app-details settings page for this package. If no activity can handle that
 * intent, it runs a PermissionJumpTask for the state's item instead.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.peltelin.driver.gsui.more.settings.PermissionJumpTask;

/**
 * 打开本应用的系统权限设置页；打不开时提示用户自行前往
 */
public final class PermissionSwitcher {

    private PermissionSwitcher() {
    }

    public static void switchPermission(Activity activity, PermissionSwitchUtils.PermissionSwitchState state) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // startActivity throws ActivityNotFoundException when nothing resolves the intent, and
        // only that exception is caught.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            new PermissionJumpTask(state.item).run();
        }
    }
}
