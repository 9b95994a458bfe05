/*
 * FileFilter that accepts only regular files whose last-modified time is more than maxAgeMillis
 * before TimeUtils.getCurrentMillis(); null paths and directories are rejected.
 */
package com.peltelin.driver.sdk.util;

import java.io.File;
import java.io.FileFilter;

/**
 * 文件过期时长过滤器
 */
final class FileAgeFilter implements FileFilter {

    // 文件最大存活时长（ms）
    final long maxAgeMillis;

    FileAgeFilter(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname != null
                && pathname.isFile()
                && TimeUtils.getCurrentMillis() - pathname.lastModified() > maxAgeMillis;
    }

}
