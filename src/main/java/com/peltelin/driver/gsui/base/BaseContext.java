/*
 * Static accessor that forwards to ContextHolder, so it returns the same context as
 * AppContextHolder.
 */
package com.peltelin.driver.gsui.base;

import android.content.Context;

import context.ContextHolder;

/**
 * 全局Context，与 {@link ContextHolder} 共用同一个实例
 */
public final class BaseContext {

    private BaseContext() {
    }

    public static Context getContext() {
        return ContextHolder.getContext();
    }
}
