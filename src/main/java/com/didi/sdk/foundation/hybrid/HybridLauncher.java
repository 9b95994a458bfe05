/*
 * Static helper that opens a URL by passing it, with the context, to SchemeDispatcher. It cannot
 * be instantiated.
 */
package com.didi.sdk.foundation.hybrid;

import android.content.Context;

import com.didi.sdk.business.api.SchemeDispatcher;

/**
 * 打开网页
 */
public final class HybridLauncher {

    private HybridLauncher() {
    }

    public static void open(Context context, String url) {
        SchemeDispatcher.getInstance().dispatch(context, url);
    }
}
