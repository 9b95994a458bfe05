/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped, and notifies registered listeners when that count leaves or returns to zero. init must
 * run from the Application before any transition is reported. init also clears the listener list,
 * so register calls made before init are dropped. The counter and the listeners are static and
 * shared by the whole process.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用前后台状态：有页面可见时为前台
 */
public final class AppStateServiceProvider {

    public static final int STATE_ACTIVE = 1;
    public static final int STATE_INACTIVE = 0;

    public interface ForegroundStateChangeListener {
        void onForegroundStateChanged(int state);
    }

    /**
     * Copy-on-write, so a listener can be added while notifyState is iterating without causing a
     * ConcurrentModificationException.
     */
    private static final List<ForegroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static int startedActivities;

    private AppStateServiceProvider() {
    }

    public static void register(ForegroundStateChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * 由 Application 调用：按页面的开始、停止计算前后台
     */
    public static void init(Application app) {
        startedActivities = 0;
        listeners.clear();
        app.registerActivityLifecycleCallbacks(new AbstractActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment tests the old value, so only the first start (0 to 1) reports
                // active; a second page starting (1 to 2) reports nothing.
                if (startedActivities++ == 0) {
                    notifyState(STATE_ACTIVE);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement tests the new value, so only the last stop (1 to 0) reports
                // inactive.
                if (--startedActivities == 0) {
                    notifyState(STATE_INACTIVE);
                }
            }
        });
    }

    private static void notifyState(int state) {
        for (ForegroundStateChangeListener listener : listeners) {
            listener.onForegroundStateChanged(state);
        }
    }
}
