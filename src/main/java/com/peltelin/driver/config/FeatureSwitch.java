/*
 * Singleton whose isEnabled asks the toggle SDK for the named toggle's allow state on every call;
 * no result is cached here.
 */
package com.peltelin.driver.config;

import com.didichuxing.apollo.sdk.ApolloSdk;

/**
 * 功能开关，取自开关服务
 */
public final class FeatureSwitch {

    private static final FeatureSwitch INSTANCE = new FeatureSwitch();

    private FeatureSwitch() {
    }

    public static FeatureSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String name) {
        return ApolloSdk.getToggle(name).allow();
    }
}
