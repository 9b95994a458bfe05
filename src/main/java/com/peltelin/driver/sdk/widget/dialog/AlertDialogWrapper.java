/*
 * Builds a two-button AlertDialog once at construction and sends button taps to the DialogCallback
 * that show supplies.
 */
package com.peltelin.driver.sdk.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.peltelin.driver.R;

/**
 * 确认、取消两个按钮的提示框
 */
public class AlertDialogWrapper {

    private final AlertDialog dialog;
    private DialogCallback callback;

    public AlertDialogWrapper(Activity activity, String title, String message) {
        // The button lambdas read the callback field when the button is tapped, not when the
        // dialog is built. The callback from the latest show call therefore receives the tap.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (d, which) -> callback.onConfirm())
                .setNegativeButton(R.string.cancel, (d, which) -> callback.onCancel())
                .create();
    }

    public void show(DialogCallback callback) {
        this.callback = callback;
        dialog.show();
    }

    public void dismiss() {
        // Skips dismissing a dialog that is not showing, so repeated calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
