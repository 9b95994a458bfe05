/*
 * Tests two navigation pieces. The first is the context view of an engine state. Depending on a
 * flag, it hands out one shared recorder or a new recorder per call, and it reports a mode code to
 * match. The second is a host that watches touch events on a map view. It pauses following on a
 * drag and restores it after a delay, through posted work on the main looper that the test
 * advances with Robolectric's clock.
 */
package com.didi.hawiinav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.didi.hawiinav.accessor.EngineState;
import com.didi.hawiinav.accessor.NavContext;
import com.didi.hawiinav.accessor.RecorderPort;
import com.didi.hawiinav.ui.NavHost;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavStateTest {

    @Test
    public void stateAccessorSharesOneRecorderOrBuildsOnePerCall() {
        EngineState state = new EngineState();
        // In recorder mode, each getRecorder call adds the pending source to the one shared
        // recorder. Two calls therefore leave "gps" twice, and the mode code is 0.
        state.useRecorder = true;
        state.pendingSource = "gps";
        NavContext context = state.asContext();
        RecorderPort first = context.getRecorder();
        assertSame(first, context.getRecorder());
        assertEquals(Arrays.asList("gps", "gps"), first.getSources());
        assertEquals(0, context.getModeCode());

        // The flag is read on every call, so the same context now builds a new recorder each time.
        // Each new recorder holds only the fallback source, and the mode code is 1.
        state.useRecorder = false;
        state.fallbackSource = "network";
        RecorderPort own = context.getRecorder();
        assertNotSame(own, context.getRecorder());
        assertEquals(Collections.singletonList("network"), own.getSources());
        assertEquals(1, context.getModeCode());
    }

    /**
     * Sends one touch at (1, 1) with the given action, with down and event time both set to the
     * current uptime.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void thirdMovePausesFollowingUntilTheDelayedRestore() {
        View mapView = new View(RuntimeEnvironment.getApplication());
        // 5000 is the restore delay in milliseconds that the idleFor steps below count against.
        NavHost host = new NavHost(mapView, 5000);
        touch(mapView, MotionEvent.ACTION_DOWN);
        touch(mapView, MotionEvent.ACTION_MOVE);
        touch(mapView, MotionEvent.ACTION_MOVE);
        assertTrue(host.isActive());
        // The third move after a down pauses following; the down and the first two moves leave it
        // active.
        touch(mapView, MotionEvent.ACTION_MOVE);
        assertFalse(host.isActive());
        touch(mapView, MotionEvent.ACTION_MOVE);

        // At 4999 ms the restore has not run yet; one more millisecond lets it run and following
        // comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(host.isActive());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(host.isActive());

        // Not following before the drag: the restore leaves it so.
        host.setActive(false);
        touch(mapView, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 3; i++) {
            touch(mapView, MotionEvent.ACTION_MOVE);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(host.isActive());
        host.setActive(true);

        // A restore that is no longer allowed when it runs does nothing.
        touch(mapView, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 3; i++) {
            touch(mapView, MotionEvent.ACTION_MOVE);
        }
        // Disabling restore after the drag still blocks the queued restore, because the check
        // happens when the restore runs.
        host.setRestoreEnabled(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(host.isActive());
    }
}
