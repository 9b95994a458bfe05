/*
 * Holds broadcast constants; the private constructor stops instances being made.
 */
package com.didi.sdk.business.broadorder;

/**
 * 听单相关常量
 */
public final class BroadOrderConstants {

    // 刷新首页列表的广播
    public static final String ACTION_REFRESH = "com.didi.sdk.business.broadorder.ACTION_REFRESH";

    private BroadOrderConstants() {
    }
}
