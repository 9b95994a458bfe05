/*
 * Application entry that wires up global services in onCreate, in this order: the context
 * provider, app-state tracking with order recovery registered, key-value storage, logging, the
 * push service loaded through the service loader and started, the assistant alarm, and cache
 * cleanup.
 */
package com.peltelin.driver.gsui;

import android.app.Application;

import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.push.PushServiceProvider;
import com.didi.sdk.business.broadorder.BroadOrderRecovery;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.assistant.AssistantAlarm;
import com.peltelin.driver.sdk.util.CacheManager;

/**
 * 应用入口：设置全局Context并调用各模块的初始化
 */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProviderService.getInstance().init(this);
        AppStateServiceProvider.init(this);
        AppStateServiceProvider.register(new BroadOrderRecovery());
        KVStorageFactory.init(this);
        LogConfig.INSTANCE.initLoggerConfig(this);
        // Uses the provider the service loader returns; init must run before startPush.
        PushServiceProvider push = ServiceLoader.load(PushServiceProvider.class).get();
        push.init(this);
        push.startPush();
        AssistantAlarm.register();
        CacheManager.startCleanup();
    }
}
