/*
 * Checks how the storage factories choose a key-value backend and how commit hands back its
 * result. The shared settings' "toggles" object is changed in place to flip behaviour, and each
 * flip is undone in a finally block so later code sees the default again. The MMKV and preference
 * factories need their static init(app) call before create works; before it, create throws
 * UninitializedPropertyAccessException.
 */
package com.didi.sdk.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.peltelin.driver.config.AppSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class KVStorageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void factoriesCreateTheStorageTheirToggleOrNameGives() throws Exception {
        // The factory reads this live settings object, so a value put here changes what the next
        // create returns.
        JSONObject toggles = AppSettings.get().getJSONObject("toggles");
        assertTrue(new KVStorageFactory().create("a") instanceof SharedPreferencesStorage);
        toggles.put("kfdriver_storage_switch_to_mmkv", true);
        try {
            assertTrue(new KVStorageFactory().create("a") instanceof MMKVStorage);
        } finally {
            toggles.put("kfdriver_storage_switch_to_mmkv", false);
        }

        // The failing create has to run before init is called, since it is the uninitialised case
        // being checked.
        assertThrows(UninitializedPropertyAccessException.class, () -> new MMKVStorageFactory().create("b"));
        MMKVStorageFactory.init(app);
        assertTrue(new MMKVStorageFactory().create("b") instanceof MMKVStorage);
        // Initialising MMKV leaves an "mmkv" directory under the app's files directory.
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());
        assertThrows(UninitializedPropertyAccessException.class, () -> new PreferenceKVStorageFactory().create("c"));
        PreferenceKVStorageFactory.init(app);
        assertTrue(new PreferenceKVStorageFactory().create("c") instanceof SharedPreferencesStorage);
    }

    @Test
    public void commitReportsItsResultOnTheUiThread() throws Exception {
        List<Boolean> results = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        KVStorage.Callback callback = result -> {
            results.add(result);
            threads.add(Thread.currentThread());
        };
        JSONObject toggles = AppSettings.get().getJSONObject("toggles");
        // The commit checks run with this toggle turned on; the finally block turns it off again
        // even if the wait times out.
        toggles.put("kfdriver_preferences_optimization", true);
        try {
            new KVStorageFactory().create("d").commit(callback);
            // This commit is started on a worker thread, yet both callbacks are expected on the
            // main looper's thread, so the result has to be posted back to it.
            Thread worker = new Thread(() -> new MMKVStorage("e", app).commit(callback));
            worker.start();
            worker.join();
            // Await.until polls until both callbacks have run before the lists are checked.
            Await.until(() -> results.size() == 2);
        } finally {
            toggles.put("kfdriver_preferences_optimization", false);
        }
        assertEquals(List.of(true, true), results);
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals(Looper.getMainLooper().getThread(), threads.get(1));
    }
}
