/*
 * Eagerly created singleton that checks whether an activity can still be used.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * 页面状态
 */
public final class ActivityStatusService {

    private static final ActivityStatusService INSTANCE = new ActivityStatusService();

    private ActivityStatusService() {
    }

    public static ActivityStatusService getInstance() {
        return INSTANCE;
    }

    /**
     * 页面存在且未结束、未销毁
     */
    public boolean isActivityValid(Activity activity) {
        // Null is checked first, so a null activity returns false instead of throwing.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
