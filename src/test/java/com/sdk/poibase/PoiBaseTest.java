/*
 * Exercises small pieces of the poibase library under Robolectric: the client factory and callback
 * forwarding, the debug file logger, the metrics singleton, random object ids and a
 * reflection-based proxy handler. Tests reset the static state they touch, such as the debug flag,
 * the log file and the metrics, so they stay independent.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.HttpResultCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clientFactoryAndResultForwarding() {
        // A null context is rejected with a RuntimeException.
        assertThrows(RuntimeException.class, () -> PoiClientFactory.create(null));
        PoiBaseApi client = PoiClientFactory.create(app);
        // Calling create again with the same context returns the same client, while the
        // two-argument form with true gives a separate one.
        assertSame(client, PoiClientFactory.create(app));
        assertNotSame(client, PoiClientFactory.create(app, true));

        List<String> results = new ArrayList<>();
        // Records each callback as text, so the order of calls can be checked at the end.
        HttpResultCallback listener = new HttpResultCallback() {
            @Override
            public void onSuccess(HttpResultBase result) {
                results.add("ok " + result.getErrno());
            }

            @Override
            public void onFailure(IOException e) {
                results.add("fail " + e.getMessage());
            }
        };
        // The forwarder passes success and failure straight on, and a new result's errno reads 0.
        ResultForwarder forwarder = new ResultForwarder((PoiBaseApiImpl) client, listener);
        forwarder.onSuccess(new HttpResultBase());
        forwarder.onFailure(new IOException("x"));
        PoiCallback<String> callback = new PoiCallback<String>() {
            @Override
            public void handleSuccess(String ret) {
                results.add("poi " + ret);
            }

            @Override
            public void handleFailure(IOException e) {
                results.add("poi fail");
            }
        };
        // onSuccess routes to handleSuccess, and onFailure routes to handleFailure.
        callback.onSuccess("a");
        callback.onFailure(new IOException());
        assertEquals(List.of("ok 0", "fail x", "poi a", "poi fail"), results);
    }

    @Test
    public void loggerWritesToTheFileWhenDebug() throws Exception {
        File log = data.newFile("poi.log");
        // Logging reaches this file only while debug is on. finally turns debug off and clears the
        // file.
        PoiLogger.setLogFile(log);
        PoiBaseConfig.debug = true;
        try {
            // The final true asks for the message to go to the file as well; the warning, which
            // has no such flag, stays out.
            PoiLogger.logInfo("Poi", "first", true);
            PoiLogger.logWarn("Poi", "not in file");
            // The main looper is idled before reading, so any write posted there has run.
            shadowOf(Looper.getMainLooper()).idle();
            String written = Files.readString(log.toPath());
            assertTrue(written, written.contains("[Poi] first"));
            assertTrue(!written.contains("not in file"));
        } finally {
            PoiBaseConfig.debug = false;
            PoiLogger.setLogFile(null);
        }
    }

    @Test
    public void metricsKeepFirstValuesAndReportOnce() {
        PoiMetrics metrics = PoiMetrics.getInstance();
        // reset clears values left in the shared singleton by earlier tests.
        metrics.reset();
        metrics.setMapVendor(1);
        // The second vendor is ignored; only the first value is kept.
        metrics.setMapVendor(2);
        ShadowLog.clear();
        metrics.setAnnotationUpdate(116.3, 39.9, 5L);
        // One report yields exactly one Omega log event, in which map_create_time, never set,
        // reads -1.
        metrics.report();
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Omega");
        assertEquals(1, events.size());
        assertTrue(events.get(0).msg, events.get(0).msg.contains("map_vendor=1") && events.get(0).msg.contains("map_create_time=-1"));
    }

    @Test
    public void objectIdsAndProxyHandler() throws Throwable {
        String first = ObjectIdGenerator.generate(null);
        // A null argument is accepted and yields 32 lowercase hex characters, different on each
        // call.
        assertTrue(first.matches("[0-9a-f]{32}"));
        assertNotEquals(first, ObjectIdGenerator.generate(null));

        List<String> calls = new ArrayList<>();
        Runnable target = () -> calls.add("ran");
        // The handler forwards the proxied run call to the target.
        Runnable proxy = (Runnable) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Runnable.class},
                new ReflectiveProxyHandler(target));
        proxy.run();
        assertEquals(List.of("ran"), calls);
        // Calling invoke directly, with a null proxy and no arguments, returns null for the void
        // run method.
        assertNull(new ReflectiveProxyHandler(target).invoke(null, Runnable.class.getMethod("run"), null));
    }
}
