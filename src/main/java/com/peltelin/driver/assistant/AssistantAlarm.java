/*
 * Keeps at most one static push-state monitor alive. register stops and drops any existing monitor
 * before starting a new one on the app-wide context. cancel, or release which calls it, stops the
 * monitor and clears the field, so repeated calls do nothing.
 */
package com.peltelin.driver.assistant;

import com.didi.sdk.foundation.push.didi.connection.PushStateMonitor;
import com.peltelin.driver.gsui.base.BaseContext;
import com.peltelin.driver.sdk.log.AppLog;

public class AssistantAlarm {
    public static final String dayInfoAction = "action.get2.dayinfo";

    // 推送状态监听
    private static PushStateMonitor monitor;

    public static void register() {
        AppLog.getInstance().debug("AssistantReceiver::registAssistAlarm");
        cancel();

        monitor = new PushStateMonitor();
        monitor.start(BaseContext.getContext());
    }

    public static void cancel() {
        AppLog.getInstance().debug("AssistantReceiver::cancelAssistAlarm");

        if (monitor != null) {
            monitor.stop(BaseContext.getContext());
            monitor = null;
        }
    }

    public static void release() {
        cancel();
    }
}
