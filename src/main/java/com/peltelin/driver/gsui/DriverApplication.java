package com.peltelin.driver.gsui;

import android.app.Application;

import com.peltelin.driver.sdk.util.CacheManager;

import context.ContextHolder;

/**
 * 应用入口：设置全局Context并调用各模块的初始化
 */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
        CacheManager.startCleanup();
    }
}
