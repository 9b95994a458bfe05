/*
 * Tests the record service provider's parts. The audio record config parses JSON only off the main
 * thread, turns seconds into milliseconds, and has its own defaults. A position builder sets
 * default gravity and modes. A callback dispatcher buffers start until a listener is set, then
 * delivers start and stop to that listener on the main looper.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import com.didi.sdk.audiorecorder.service.multiprocess.callback.CallbackDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class RecordServiceProviderTest {

    /**
     * Runs the call on a new single-thread executor and blocks for its result, so the code runs
     * off the main thread. An exception thrown inside surfaces from get.
     */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void audioRecordConfigParsesOffTheMainThreadOnly() throws Exception {
        // Parsing on the test's main thread throws IllegalStateException, even for valid JSON.
        assertThrows(IllegalStateException.class, () -> RecordServiceProvider.AudioRecordConfig.fromJson("{}"));
        Exception empty = offMain(() -> {
            try {
                // Off the main thread, an empty string throws NullPointerException. The lambda
                // catches it and returns it so it can be checked.
                RecordServiceProvider.AudioRecordConfig.fromJson("");
                return null;
            } catch (NullPointerException e) {
                return e;
            }
        });
        assertTrue(empty instanceof NullPointerException);
        // Truncated JSON gives null rather than an exception.
        assertNull(offMain(() -> RecordServiceProvider.AudioRecordConfig.fromJson("[1,")));
        RecordServiceProvider.AudioRecordConfig config = offMain(() -> RecordServiceProvider.AudioRecordConfig
                .fromJson("{\"max_retry\":3,\"prolonged_duration\":20,\"microphone_no_response_time\":7}"));
        assertEquals(3, config.getMaxUploadRetry());
        assertEquals(20_000, config.getProlongedRecordTime());
        assertEquals(7_000, config.getGrantPermissionTimeout());

        RecordServiceProvider.AudioRecordConfig defaults = RecordServiceProvider.AudioRecordConfig.createDefault();
        assertEquals(5, defaults.getAudioSegmentLen());
        assertEquals(14, defaults.getAudioExpiredDay());
        assertEquals(600_000, defaults.getProlongedRecordTime());
        assertEquals(180_000, defaults.getGrantPermissionTimeout());
        assertEquals(0, defaults.getProlongedRecordTime2());
    }

    @Test
    public void positionBuilderDefaults() {
        RecordServiceProvider.Positioner.Position position = new RecordServiceProvider.Positioner.Position.Builder()
                .setPosition(3, 4).setDefaultActiveRegion().build();
        assertEquals(Gravity.END | Gravity.BOTTOM, position.getGravity());
        assertEquals(RecordServiceProvider.Positioner.Position.MODE_DEFAULT, position.getMode());
        assertTrue(position.toString().startsWith("LocationProvider{mGravity="));
        // A third position argument of -2 gives MODE_NONE.
        assertEquals(RecordServiceProvider.Positioner.Position.MODE_NONE, new RecordServiceProvider.Positioner.Position
                .Builder().setPosition(1, 2, -2).setDefaultActiveRegion().build().getMode());
    }

    @Test
    public void dispatcherHandsStartAndStopToTheListenerOnTheMainThread() {
        List<String> calls = new ArrayList<>();
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        // Start is signalled before any listener exists; it is still delivered once a listener is
        // set.
        dispatcher.onStart();
        // A dynamic proxy for the listener interface that records the name of each method invoked
        // on it.
        dispatcher.setListener((RecordServiceProvider.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RecordServiceProvider.Listener.class}, (proxy, method, args) -> calls.add(method.getName())));
        dispatcher.onStop();
        // Delivery runs on the main looper, so nothing is recorded until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onStart", "onStop"), calls);
    }
}
