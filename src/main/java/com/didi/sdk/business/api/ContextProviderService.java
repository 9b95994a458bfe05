/*
 * Stores the application context in ContextHolder and tracks the most recently created or resumed
 * activity through lifecycle callbacks. init must be called from the Application before getApp,
 * getAppContext or getCurrentActivity return anything. The activity is held through a
 * WeakReference, so this tracker does not by itself keep a finished page in memory.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import context.ContextHolder;

/**
 * 应用Context与当前页面
 */
public final class ContextProviderService {

    private static final ContextProviderService INSTANCE = new ContextProviderService();

    /**
     * Starts empty, so getCurrentActivity returns null until some activity is created or resumed.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    /**
     * 由Application调用：保存应用Context，并开始跟踪当前页面
     */
    public void init(Application app) {
        ContextHolder.setContext(app);
        currentActivity = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new AbstractActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Creation also counts, so a page is already returned here during its own
                // onCreate, before it resumes.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed page is the tracked one; destroying a page in the
                // background leaves the current page in place.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Application getApp() {
        return (Application) ContextHolder.getContext();
    }

    public Context getAppContext() {
        return ContextHolder.getContext();
    }

    /**
     * 最近创建或回到前台且未销毁的页面，没有时为null
     */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
