/*
 * Toggle lookup whose default instance passes each name to ApolloSdk.getToggle.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 开关服务
 */
public interface ApolloServiceProvider {

    IToggle getToggle(String name);

    static ApolloServiceProvider getApolloService() {
        return ApolloSdk::getToggle;
    }
}
