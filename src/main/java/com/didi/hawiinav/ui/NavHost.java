/*
 * Holds the follow-the-car flags and the state shared with its touch listener and delayed restore
 * task: the main-thread handler, the delay, a touch count and a pending state. The constructor
 * hooks the listener to the map view, and canRestore and captureState expose the two flags.
 */
package com.didi.hawiinav.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Keeps the navigation view following the car: dragging the map stops following, and it
 * follows again after a pause.
 */
public class NavHost {
    /**
     * Bound to the main looper, so posted restores run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable restoreTask = new DelayedRestoreTask(this);
    final long delayMillis;
    int touchCount;
    boolean pendingState;
    private boolean active = true;
    private boolean restoreEnabled = true;

    public NavHost(View mapView, long delayMillis) {
        this.delayMillis = delayMillis;
        // Replaces any touch listener the view already had.
        mapView.setOnTouchListener(new HostTouchListener(this));
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setRestoreEnabled(boolean enabled) {
        restoreEnabled = enabled;
    }

    boolean canRestore() {
        return restoreEnabled;
    }

    boolean captureState() {
        return active;
    }
}
