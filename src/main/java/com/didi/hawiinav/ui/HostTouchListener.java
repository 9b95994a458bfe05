package com.didi.hawiinav.ui;

import android.view.MotionEvent;
import android.view.View;

class HostTouchListener implements View.OnTouchListener {

    final NavHost host;

    HostTouchListener(NavHost host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new gesture resets the count, so only the third and later moves qualify.
            host.touchCount = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            host.touchCount++;
        }

        // After a few move events, deactivate and schedule the delayed restore
        if (host.touchCount > 2 && host.canRestore()) {
            // Only the first of these moves sees the state from before the drag.
            if (host.touchCount == 3) {
                host.pendingState = host.captureState();
            }
            host.setActive(false);
            // Cancelling first keeps only one restore queued, so each further move pushes the
            // restore back by delayMillis.
            host.handler.removeCallbacks(host.restoreTask);
            host.handler.postDelayed(host.restoreTask, host.delayMillis);
        }

        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
