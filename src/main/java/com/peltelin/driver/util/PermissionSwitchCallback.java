/*
 * Listener for the permission prompt: when the prompt reports a result, it passes its stored
 * PermissionSwitchState to PermissionSwitcher.switchPermission together with whichever activity is
 * current at that moment.
 */
package com.peltelin.driver.util;

import com.peltelin.driver.gsui.base.RawActivity;

final class PermissionSwitchCallback implements PermissionSwitchPrompt.Listener {
    final PermissionSwitchUtils.PermissionSwitchState state;

    PermissionSwitchCallback(PermissionSwitchUtils.PermissionSwitchState state) {
        this.state = state;
    }

    @Override
    public void onPermissionResult() {
        PermissionSwitcher.switchPermission(RawActivity.getCurrentActivity(), state);
    }
}
