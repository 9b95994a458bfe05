/*
 * Static accessor returning the same application context that ContextHolder holds.
 */
package com.peltelin.driver.gsui.base;

import android.content.Context;

import context.ContextHolder;

/**
 * 应用级Context，与 {@link ContextHolder} 共用同一个实例
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getAppContext() {
        return ContextHolder.getContext();
    }
}
