/*
 * Starts a permission change by showing PermissionSwitchPrompt with a message built from the
 * item's name. The item is wrapped in a PermissionSwitchState and given to
 * PermissionSwitchCallback, which the prompt calls on confirm.
 */
package com.peltelin.driver.util;

import android.app.Activity;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.more.settings.PermissionManageActivity;

/**
 * 修改一项权限：先询问，确认后前往系统设置
 */
public final class PermissionSwitchUtils {

    private PermissionSwitchUtils() {
    }

    /**
     * 要修改的权限
     */
    public static final class PermissionSwitchState {
        /**
         * Package-private; PermissionSwitcher reads it for its fallback.
         */
        final PermissionManageActivity.PermissionItem item;

        public PermissionSwitchState(PermissionManageActivity.PermissionItem item) {
            this.item = item;
        }
    }

    public static void prompt(Activity activity, PermissionManageActivity.PermissionItem item) {
        PermissionSwitchState state = new PermissionSwitchState(item);
        PermissionSwitchPrompt.show(activity, activity.getString(R.string.permission_switch_prompt, item.permissionName()),
                new PermissionSwitchCallback(state));
    }
}
