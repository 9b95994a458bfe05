/*
 * Runnable that calls CacheManager.clearExpired only when ValueUtils.isExpired accepts the cache's
 * maximum age.
 */
package com.peltelin.driver.sdk.util;

/**
 * 缓存清理任务
 */
final class CacheCleanupTask implements Runnable {

    @Override
    public void run() {
        if (ValueUtils.isExpired(CacheManager.getCacheMaxAgeMillis())) {
            CacheManager.clearExpired();
        }
    }

}
