/*
 * Receives the confirm or cancel tap from the two buttons of AlertDialogWrapper.
 */
package com.peltelin.driver.sdk.widget.dialog;

public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
