/*
 * Keeps at most one tracked confirm dialog per activity in a weak map, so the entry for a
 * destroyed activity can be collected. showConfirmDialog replaces any dialog already tracked for
 * that page, and dismissDialog removes it and closes it. ConfirmDialogCallback receives the
 * listener, the activity and the dialog.
 */
package com.peltelin.driver.sdk.util;

import android.app.Activity;

import com.peltelin.driver.sdk.widget.dialog.AlertDialogWrapper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 页面上的确认对话框
 */
public final class DialogUtils {

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    public interface DismissListener {
        void onCancel();
    }

    private static final Map<Activity, AlertDialogWrapper> dialogs = new WeakHashMap<>();

    private DialogUtils() {
    }

    /**
     * 在页面上显示确认对话框，确认时先通知 dismissListener 再关闭
     */
    public static void showConfirmDialog(Activity activity, String title, String message,
                                         DismissListener dismissListener) {
        // Closes and forgets any earlier dialog for this page first; otherwise that dialog would
        // stay open with nothing tracking it.
        dismissDialog(activity);
        AlertDialogWrapper dialog = new AlertDialogWrapper(activity, title, message);
        dialogs.put(activity, dialog);
        dialog.show(new ConfirmDialogCallback(dismissListener, activity, dialog));
    }

    /**
     * 关闭该页面上显示的确认对话框
     */
    public static void dismissDialog(Activity activity) {
        AlertDialogWrapper dialog = dialogs.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
