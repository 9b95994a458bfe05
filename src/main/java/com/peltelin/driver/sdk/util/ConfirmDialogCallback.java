/*
 * Button callback for an AlertDialogWrapper. On confirm it calls the optional dismiss listener's
 * onCancel, asks DialogUtils to dismiss the Activity's dialog, then closes the wrapper. On cancel
 * it only closes the wrapper.
 */
package com.peltelin.driver.sdk.util;

import android.app.Activity;

import com.peltelin.driver.sdk.widget.dialog.AlertDialogWrapper;
import com.peltelin.driver.sdk.widget.dialog.DialogCallback;

/**
 * 对话框按钮回调
 */
final class ConfirmDialogCallback implements DialogCallback {

    final DialogUtils.DismissListener dismissListener;

    final Activity activity;

    final AlertDialogWrapper dialog;

    ConfirmDialogCallback(DialogUtils.DismissListener dismissListener, Activity activity,
            AlertDialogWrapper dialog) {
        this.dismissListener = dismissListener;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if (dismissListener != null) {
            dismissListener.onCancel();
        }
        // The finally block closes the wrapper even if DialogUtils.dismissDialog throws.
        try {
            DialogUtils.dismissDialog(activity);
        } finally {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        // 关闭
        dialog.dismiss();
    }

}
