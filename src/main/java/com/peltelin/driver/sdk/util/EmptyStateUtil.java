/*
 * Shared singleton whose onEmpty sends one home_list_empty event with no parameters through Omega
 * on every call.
 */
package com.peltelin.driver.sdk.util;

import com.didi.sdk.business.api.Omega;

import java.util.Collections;

/**
 * 首页无消息时的处理：记录一次空状态
 */
public final class EmptyStateUtil {

    private static final EmptyStateUtil INSTANCE = new EmptyStateUtil();

    private EmptyStateUtil() {
    }

    public static EmptyStateUtil getInstance() {
        return INSTANCE;
    }

    public void onEmpty() {
        Omega.getInstance().trackEvent("home_list_empty", Collections.emptyMap());
    }
}
