/*
 * Checks DriverPhoneUtils against MainActivity. dialPhone starts the dialer directly.
 * fetchOrderInfo shows a loading dialog, asks the backend for the order's phone data and, on a
 * good answer, offers a call dialog. Backend answers are JSON files in a temporary folder, served
 * by a local server.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.tools.widgets.loading.KfLoadingDialog;
import com.peltelin.driver.config.AppSettings;
import com.peltelin.driver.gsui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import testing.Await;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class DriverPhoneUtilsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void dialPhoneOpensTheDialer() {
        // Builds an ACTION_DIAL intent with a tel: URI, so the number is shown in the dialer
        // rather than called.
        DriverPhoneUtils.dialPhone(activity, "10086");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
    }

    @Test
    public void fetchOrderInfoAsksTheBackendThenOffersTheCall() throws Exception {
        // The file goes under driver/ because the driver API URL is pointed at the server's base
        // URL plus driver/.
        File answer = new File(data.getRoot(), "driver/dGetOrderInfo.json");
        answer.getParentFile().mkdirs();
        Files.writeString(answer.toPath(),
                "{\"errno\":0,\"data\":{\"passenger_phone\":\"13900000000\",\"session_ext\":\"95013\"}}");
        // The shipped URL is saved and put back in finally, since AppSettings is shared with every
        // other test.
        String shipped = AppSettings.get().getString("api_v1_driver_url");
        try (BackendServer server = new BackendServer(data.getRoot())) {
            AppSettings.get().put("api_v1_driver_url", server.baseUrl() + "driver/");
            DriverPhoneUtils.fetchOrderInfo(activity, "oid-1");
            Dialog loading = ShadowDialog.getLatestDialog();
            // The loading dialog is up before the answer arrives.
            assertTrue(loading instanceof KfLoadingDialog && loading.isShowing());
            Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // The loading dialog is closed once the answer has produced the call dialog.
            assertFalse(loading.isShowing());
        } finally {
            AppSettings.get().put("api_v1_driver_url", shipped);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows session_ext, not passenger_phone.
        assertEquals("95013", shadowOf(dialog).getMessage().toString());
        assertFalse("no cancelable button", shadowOf(dialog).isCancelable());
        // Confirming dials that same number, tel:95013.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:95013", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAnswerThatIsNotJsonClosesTheLoadingDialog() throws Exception {
        // The body is HTML, which cannot be parsed as JSON.
        Files.writeString(data.newFile("dGetOrderInfo.json").toPath(), "<html>busy</html>");
        try (Backend ignored = new Backend(data.getRoot())) {
            DriverPhoneUtils.fetchOrderInfo(activity, "oid-1");
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // The failed parse still closes the loading dialog.
            Await.until(() -> !loading.isShowing());
        }
        // No call dialog is offered.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
