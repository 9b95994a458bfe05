/*
 * Plain data for order-filter settings; the fields default to off and 0.
 */
package com.didi.sdk.business.api;

/**
 * 听单设置
 */
public interface SettingsProvider {

    /**
     * 过滤设置：按距离过滤与最远距离（米）
     */
    class FilterSettings {
        public boolean filterByDistance;
        public int maxDistance;
    }
}
