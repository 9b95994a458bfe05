/*
 * Checks DialogUtils' confirm dialog and ActivityDialogListener against the latest AlertDialog
 * that Robolectric records, using a freshly set-up MainActivity.
 */
package com.peltelin.driver.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.peltelin.driver.gsui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogCallbacksTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void confirmTellsTheListenerAndClosesTheDialog() {
        // A one-element array lets the lambda change the count.
        int[] cancelled = {0};
        DialogUtils.showConfirmDialog(activity, "t", "m", () -> cancelled[0]++);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancelled[0]);
        assertFalse(dialog.isShowing());

        DialogUtils.showConfirmDialog(activity, "t", "m", () -> cancelled[0]++);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button closes the dialog without calling the listener, so the count stays
        // at 1.
        assertEquals(1, cancelled[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void activityListenerClosesTheActivitysDialog() {
        // A null listener is accepted.
        DialogUtils.showConfirmDialog(activity, "t", "m", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        new ActivityDialogListener(activity).onCancel();
        // onCancel leaves the activity's dialog open; only onConfirm closes it.
        assertTrue(dialog.isShowing());
        new ActivityDialogListener(activity).onConfirm();
        assertFalse(dialog.isShowing());
    }
}
