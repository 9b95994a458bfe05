/*
 * Dialog listener that, on confirm, passes the Activity given at construction to
 * DialogUtils.dismissDialog; cancel does nothing.
 */
package com.peltelin.driver.sdk.util;

import android.app.Activity;

/**
 * 对话框回调：确定时关闭Activity上的对话框
 */
final class ActivityDialogListener implements DialogUtils.DialogListener {

    final Activity activity;

    ActivityDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 关闭
        DialogUtils.dismissDialog(activity);
    }

    @Override
    public void onCancel() {
        // nothing to do
    }

}
