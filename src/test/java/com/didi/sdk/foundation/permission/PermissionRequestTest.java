/*
 * Robolectric tests for runtime-permission requests made through `PermissionService`. `request`
 * sends a permission from a live `MainActivity`, and `answer` plays the system's reply to the
 * pending request intent. Grant results are recorded as "granted N" or "denied N" by request code.
 * The tests cover the dialogs each denial opens and where their buttons lead: a new request,
 * location settings or app details. They also cover the location-switch checks and their callbacks
 * for each GPS and network provider combination.
 */
package com.didi.sdk.foundation.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.foundation.permission.model.CameraPermissionSpec;
import com.didi.sdk.foundation.permission.model.CheckSwitchStateAction;
import com.didi.sdk.foundation.permission.model.LocationPermission;
import com.didi.sdk.foundation.permission.model.LocationPermissionSpec;
import com.didi.sdk.foundation.permission.model.PhoneInfoPermissionSpec;
import com.didi.sdk.foundation.permission.model.OnHomePageShowPermission;
import com.didi.sdk.foundation.permission.model.RecordPermissionInfo;
import com.didi.sdk.foundation.permission.model.SdCardScanQrCodePermission;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.peltelin.driver.gsui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity, application
     * handle and result list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Application app = activity.getApplication();
    private final List<String> results = new ArrayList<>();
    /**
     * Results hold only the request code, so permissions that share a code, such as camera and
     * storage (both 3), are told apart only by their order.
     */
    private final PermissionServiceProvider.RequestCallback callback = new PermissionServiceProvider.RequestCallback() {
        @Override
        public void onGranted(PermissionServiceProvider.Permission permission) {
            results.add("granted " + permission.getRequestCode());
        }

        @Override
        public void onDenied(PermissionServiceProvider.Permission permission) {
            results.add("denied " + permission.getRequestCode());
        }
    };

    /**
     * Idling lets the service's posted work start the system permission request before `answer`
     * looks for it.
     */
    private void request(PermissionServiceProvider.Permission permission) {
        PermissionService.getInstance().requestPermission(activity, permission, callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The system's answer to the pending runtime request, delivered the way the system does.
     */
    private void answer(boolean grant) {
        // The pending request is taken off the activity's started-for-result queue, so each
        // `answer` consumes exactly one request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Granting in the shadow application before the result arrives means later checks of the
        // permission state see it as held.
        if (grant) {
            shadowOf(app).grantPermissions(permissions);
        }
        // One result entry is sent whatever the name count: 0 for granted, -1 for denied.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant ? 0 : -1}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog shownDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deniedRecordShowsItsDialogStoresTheDurationAndReasksThenGrantClosesIt() {
        // The record permission uses request code 2.
        request(new RecordPermissionInfo());
        answer(false);
        assertEquals(List.of("denied 2"), results);
        AlertDialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
        // The denial also stores a deny duration of 180_000 ms in the shared values file.
        assertEquals(180_000L, app.getSharedPreferences(ThreadUtils.VALUES_FILE, Context.MODE_PRIVATE)
                .getLong("record_permission_deny_duration", 0));
        // The dialog's positive button asks the system again, and that new request is answered
        // with a grant below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(true);
        assertEquals(List.of("denied 2", "granted 2"), results);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deniedLocationShowsTheOrderErrorCardOrTheOnlineStateDialog() {
        ShadowLog.clear();
        // The home-page location permission uses request code 0. Its denial shows a dialog and
        // logs the order-error-card event.
        request(new OnHomePageShowPermission());
        answer(false);
        assertEquals("denied 0", results.get(0));
        assertTrue(shownDialog().isShowing());
        assertTrue(ShadowLog.getLogsForTag("Omega").stream().anyMatch(l -> l.msg.startsWith("kf_home_orderInErrCard_sw")));

        // The plain location permission uses code 1. Its denial turns the online state to the
        // switched-off monitor state instead.
        request(new LocationPermissionSpec());
        answer(false);
        assertEquals("denied 1", results.get(1));
        assertEquals(OnlineStateServiceProvider.CLI_MONITOR_SWITCH_TURNED_OFF, OnlineStateService.getInstance().getState());
    }

    @Test
    public void grantedLocationWaitsForHighAccuracy() throws Exception {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS on and network off is not high accuracy, so the grant alone does not finish the
        // request.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        request(new LocationPermissionSpec());
        answer(true);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && shownDialog().isShowing());
        // No callback has run yet; the request waits on the dialog.
        assertTrue(results.isEmpty());
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With both providers on, `switchOn` reports high accuracy, and a direct `checkSwitch`
        // reaches its callback.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertEquals(LocationService.SWITCH_HIGH_ACCURACY, LocationService.getInstance().switchOn());
        new LocationPermission().checkSwitch(activity, permission -> results.add("switch on"), new LocationPermissionSpec());
        Await.until(() -> results.contains("switch on"));
    }

    @Test
    public void locationSwitchStatesReachTheirCallbacksOnTheMainThread() throws Exception {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        List<String> calls = new ArrayList<>();
        LocationPermission.Callback recorder = new LocationPermission.Callback() {
            private void record(String name) {
                calls.add(name + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker"));
            }

            @Override
            public void onSwitchClosed(PermissionServiceProvider.Permission permission) {
                record("closed");
            }

            @Override
            public void onSwitchOpened(PermissionServiceProvider.Permission permission) {
                record("opened");
            }

            @Override
            public void onSwitchHighAccuracy(PermissionServiceProvider.Permission permission) {
                record("high");
            }

            @Override
            public void onSwitchDefault(PermissionServiceProvider.Permission permission) {
                record("default");
            }
        };
        // The pairs are GPS then network. In order they are expected to give closed, opened, high
        // accuracy and default.
        boolean[][] gpsAndNetwork = {{false, false}, {false, true}, {true, true}, {true, false}};
        for (boolean[] providers : gpsAndNetwork) {
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, providers[0]);
            shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, providers[1]);
            // Each check runs on its own thread. The tag in `record` shows the callbacks are still
            // delivered on the main thread.
            Thread worker = new Thread(() -> new CheckSwitchStateAction(recorder, new LocationPermissionSpec()).invoke());
            worker.start();
            worker.join();
            // Idling after `join` runs the callback the worker posted, so `calls` grows in loop
            // order.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("closed@main", "opened@main", "high@main", "default@main"), calls);
    }

    @Test
    public void cameraSdCardAndPhoneInfoRequests() {
        request(new CameraPermissionSpec());
        // Camera uses code 3, and its denial shows a dialog.
        answer(false);
        assertEquals("denied 3", results.get(0));
        assertTrue(shownDialog().isShowing());

        // The storage dialog's button asks the system again.
        request(new SdCardScanQrCodePermission());
        answer(false);
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(true);
        assertEquals(List.of("denied 3", "granted 3"), results.subList(1, 3));

        request(new PhoneInfoPermissionSpec());
        answer(false);
        assertEquals("denied 6", results.get(3));
        // The phone-info dialog's positive button opens the app details settings page, not a new
        // request.
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Granted ahead of time, so the next camera request succeeds without a system round trip
        // and needs no `answer`.
        shadowOf(app).grantPermissions(new CameraPermissionSpec().getString());
        request(new CameraPermissionSpec());
        assertEquals("granted 3", results.get(4));
    }
}
