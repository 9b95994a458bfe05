/*
 * Sends an in-process broadcast that the home list changed, which reaches receivers registered
 * with LocalBroadcastManager for ACTION_HOME_LIST_CHANGED.
 */
package com.didi.sdk.business.api;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 业务间通知
 */
public final class BusinessApiProvider {

    // 首页列表已更新
    public static final String ACTION_HOME_LIST_CHANGED = "action_home_list_changed";

    private static final BusinessApiProvider INSTANCE = new BusinessApiProvider();

    private BusinessApiProvider() {
    }

    public static BusinessApiProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The broadcast manager is obtained from the application context that
     * ContextProviderService.init stored.
     */
    public void notifyHomeListChanged() {
        LocalBroadcastManager.getInstance(ContextProviderService.getInstance().getAppContext())
                .sendBroadcast(new Intent(ACTION_HOME_LIST_CHANGED));
    }
}
