/*
 * Shows a short toast with the application context, wrapped in ThreadUtils.runOnUiThread so it is
 * created and shown on the UI thread.
 */
package com.didi.sdk.business.api;

import android.widget.Toast;

import com.didi.sdk.tools.utils.ThreadUtils;

/**
 * 在UI线程显示短提示
 */
public final class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    private ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void show(String msg) {
        ThreadUtils.runOnUiThread(() ->
                Toast.makeText(ContextProviderService.getInstance().getAppContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
