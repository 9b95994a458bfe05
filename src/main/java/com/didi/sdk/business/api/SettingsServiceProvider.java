/*
 * Opens the system location settings and reports through the callback when the user returns to the
 * activity. A lifecycle observer waits for the activity to pause and then resume. It reports once
 * and removes itself.
 */
package com.didi.sdk.business.api;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.didi.sdk.foundation.permission.model.PermissionSettingsCallback;

/**
 * 打开系统定位设置；从设置回到页面时通知回调
 */
public final class SettingsServiceProvider {

    private static final SettingsServiceProvider INSTANCE = new SettingsServiceProvider();

    private SettingsServiceProvider() {
    }

    public static SettingsServiceProvider getInstance() {
        return INSTANCE;
    }

    public void openSettings(FragmentActivity activity, PermissionSettingsCallback callback) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            // An observer added to a resumed activity is immediately replayed ON_RESUME. This flag
            // is set only on the first ON_PAUSE, so that replay is not taken as a return.
            private boolean left;

            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    left = true;
                } else if (event == Lifecycle.Event.ON_RESUME && left) {
                    // Removed before calling back, so a later pause and resume does not report
                    // again. If the activity is destroyed without resuming, the callback never
                    // runs.
                    source.getLifecycle().removeObserver(this);
                    callback.onReturned();
                }
            }
        });
    }
}
