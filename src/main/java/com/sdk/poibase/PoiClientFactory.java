/*
 * Returns the shared API client, after first initialising SystemUtil with the given context.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

/**
 * 获取Client实例，相比直接使用PoiBaseApiImpl.getInstance，添加了SystemUtil的init操作
 */
public class PoiClientFactory {
    public static PoiBaseApi create(Context context) {
        return create(context, false);
    }

    public static PoiBaseApi create(Context context, boolean overrideOld) {
        // A null context fails fast with a RuntimeException before SystemUtil or the client is
        // touched.
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        SystemUtil.init(context);
        // The client receives the application context, not the caller's activity or service.
        return PoiBaseApiImpl.getInstance(context.getApplicationContext(), overrideOld);
    }
}
