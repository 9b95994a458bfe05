/*
 * Removes files older than seven days from the app cache directory. clearExpired does this on the
 * calling thread, and startCleanup queues it to one background thread.
 */
package com.peltelin.driver.sdk.util;

import com.peltelin.driver.gsui.base.AppContextHolder;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用缓存目录的过期清理
 */
public final class CacheManager {

    // 缓存文件最长保留7天
    private static final long CACHE_MAX_AGE_MILLIS = 7 * Constants.MILLIS_PER_DAY;
    /**
     * There is one worker thread, so queued cleanups run one after another and never in parallel.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private CacheManager() {
    }

    public static long getCacheMaxAgeMillis() {
        return CACHE_MAX_AGE_MILLIS;
    }

    /**
     * 删除缓存目录中超过最长保留时间的文件
     */
    public static void clearExpired() {
        File[] expired = AppContextHolder.getAppContext().getCacheDir()
                .listFiles(new FileAgeFilter(CACHE_MAX_AGE_MILLIS));
        // listFiles returns null when the directory cannot be listed, and in that case nothing is
        // deleted.
        if (expired != null) {
            for (File file : expired) {
                file.delete();
            }
        }
    }

    /**
     * 在后台线程执行一次清理
     */
    public static void startCleanup() {
        executor.execute(new CacheCleanupTask());
    }
}
