/*
 * Shows a message dialog with cancel and confirm buttons. Only confirm calls the listener; cancel
 * has no click listener, so it just closes the dialog.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.peltelin.driver.R;

/**
 * 修改权限前的询问框
 */
public final class PermissionSwitchPrompt {

    public interface Listener {
        void onPermissionResult();
    }

    private PermissionSwitchPrompt() {
    }

    public static void show(Activity activity, String message, Listener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> listener.onPermissionResult())
                .show();
    }
}
