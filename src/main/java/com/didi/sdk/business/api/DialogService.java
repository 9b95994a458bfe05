/*
 * Facade whose hideLoading forwards to the DialogServiceManager singleton, dismissing the shared
 * loading dialog if one is up.
 */
package com.didi.sdk.business.api;

/**
 * 全局加载框，同 DialogServiceManager
 */
public final class DialogService {

    private static final DialogService INSTANCE = new DialogService();

    private DialogService() {
    }

    public static DialogService getInstance() {
        return INSTANCE;
    }

    public void hideLoading() {
        DialogServiceManager.getInstance().hideLoading();
    }
}
