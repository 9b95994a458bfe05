/*
 * Robolectric tests for the component loader's init and sync requests and for the executor's
 * report step, run against a Backend opened on a temporary folder. answer writes the canned JSON
 * reply for an API into that folder, and each test rewrites it between requests. Callback outcomes
 * are collected as strings and checked with Await.until.
 */
package com.didi.greatwall.frame.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.greatwall.frame.http.ComponentData;
import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.Await;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class GreatWallFlowTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, so callback threads can add entries while the test thread reads.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final ComponentLoader.InitCallback initCallback = new ComponentLoader.InitCallback() {
        @Override
        public void onInitSuccess(ComponentInitResponse response) {
            events.add("init ok " + response.components.size());
        }

        @Override
        public void onInitFailure(int code, JSONObject data) {
            events.add("init failed " + code);
        }
    };

    private void answer(String api, String json) throws Exception {
        File file = new File(data.getRoot(), api + ".json");
        // Creates the subfolder needed for API names that contain a slash, such as greatwall/init.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    @Test
    public void initSucceedsRetriesOrFails() throws Exception {
        try (Backend backend = new Backend(data.getRoot())) {
            ComponentLoader loader = new ComponentLoader();
            // A successful reply with one component gives init ok 1, where 1 is the component
            // count.
            answer("greatwall/init", "{\"errno\":0,\"data\":{\"code\":0,\"components\":[{\"id\":\"face\"}]}}");
            loader.newTask(null, null).requestInitData(app, Collections.emptyMap(), initCallback);
            Await.until(() -> events.contains("init ok 1"));

            answer("greatwall/init", "{\"errno\":100,\"errmsg\":\"busy\"}");
            loader.newTask(null, null).requestInitData(app, Collections.emptyMap(), initCallback);
            Await.until(() -> events.contains("init failed 4"));
            // The total is one request for the first init plus three for the failing one, so the
            // errno 100 init was sent three times before reporting code 4.
            assertEquals(1 + 3, backend.server.requests().size());

            answer("greatwall/init", "{\"errno\":0,\"data\":{\"code\":7}}");
            loader.newTask(null, null).requestInitData(app, Collections.emptyMap(), initCallback);
            // errno 0 with data.code 7 is also reported as failure code 4, so two such entries are
            // now present.
            Await.until(() -> events.stream().filter("init failed 4"::equals).count() == 2);
            // Only one more request was sent (4 to 5), so this kind of failure is not retried.
            assertEquals(5, backend.server.requests().size());
        }
    }

    @Test
    public void syncStoresTheDataOrReportsFailure() throws Exception {
        ComponentLoader loader = new ComponentLoader();
        // The first lambda receives result codes; the second runs when a sync fails.
        ComponentLoader.Task task = loader.newTask((code, json) -> events.add("result " + code), () -> events.add("sync failed"));
        JSONObject json = new JSONObject().put("score", 90);
        try (Backend ignored = new Backend(data.getRoot())) {
            answer("greatwall/sync", "{\"errno\":0,\"data\":{}}");
            task.sync(new ComponentData("face"), json, 0);
            // A successful sync stores the JSON under the component's id in loader.syncedData.
            Await.until(() -> loader.syncedData.containsKey("face"));
            assertEquals(json, loader.syncedData.get("face"));
        }
        // With the Backend closed, this sync fails; the task reports result code 4 and also runs
        // its failure callback.
        task.sync(new ComponentData("voice"), json, 1);
        Await.until(() -> events.contains("result 4"));
        assertTrue(events.contains("sync failed"));
    }

    @Test
    public void reportMergesResultsOnSuccess() throws Exception {
        ComponentExecutor executor = new ComponentExecutor("face", "home");
        executor.putResult("face_result", "pass");
        List<JSONObject> reported = new CopyOnWriteArrayList<>();
        // With report code 0, results added through putResult are merged into the JSON passed to
        // the callback.
        executor.execute((code, json) -> reported.add(json)).onReport(0, new JSONObject().put("code", 0));
        // Read without waiting, so onReport delivers on the calling thread.
        assertEquals("pass", reported.get(0).getString("face_result"));
        // The report also writes an Omega log line that names the component id.
        assertTrue(ShadowLog.getLogsForTag("Omega").stream().anyMatch(l -> l.msg.contains("compId=face")));

        executor.execute((code, json) -> reported.add(json)).onReport(3, null);
        // A non-zero code with null data still produces a JSON object, and it carries status
        // failure.
        assertEquals("failure", reported.get(1).getString("status"));
    }
}
