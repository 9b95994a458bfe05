package com.peltelin.driver.sdk.util;

/**
 * 各类全局管理器的标记接口
 */
public interface BaseManager {
}
