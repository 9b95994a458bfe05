/*
 * Holds the POI module's static debug switch, which is false until something sets it.
 */
package com.sdk.poibase;

/**
 * POI模块设置
 */
public final class PoiBaseConfig {

    // 调试构建时为 true：日志也写入文件
    public static boolean debug;

    private PoiBaseConfig() {
    }
}
