/*
 * Checks that the cache cleanup removes files in the app cache folder whose age is past
 * CacheManager's maximum and keeps newer ones.
 */
package com.peltelin.driver.sdk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanupTaskTest {

    @Test
    public void deletesOnlyFilesOlderThanTheMaxAge() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File old = new File(cache, "old.tmp");
        File recent = new File(cache, "recent.tmp");
        assertTrue(old.createNewFile() && recent.createNewFile());
        // This file is back-dated one second beyond the maximum age. The other file keeps its
        // creation time, so it counts as recent.
        old.setLastModified(System.currentTimeMillis() - CacheManager.getCacheMaxAgeMillis() - 1000);
        // The task runs on the test thread, so the files can be checked right after.
        new CacheCleanupTask().run();
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }
}
