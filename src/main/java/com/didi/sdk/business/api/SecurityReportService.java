/*
 * Counts touches, and mouse touches separately, then logs the totals with an order id through
 * Omega and starts counting again. All three methods synchronize on the singleton, so a report
 * cannot interleave with a touch being counted.
 */
package com.didi.sdk.business.api;

import android.view.MotionEvent;

import java.util.Map;

/**
 * 安全上报：抢单前的触摸记录，随订单号一起上报
 */
public final class SecurityReportService implements SecurityReportServiceProvider.TouchReporter {

    private static final SecurityReportService INSTANCE = new SecurityReportService();

    private int touches;
    private int mouseTouches;

    private SecurityReportService() {
    }

    public static SecurityReportService getInstance() {
        return INSTANCE;
    }

    public SecurityReportServiceProvider.TouchReporter getTouchReporter() {
        return this;
    }

    @Override
    public synchronized void reset() {
        touches = 0;
        mouseTouches = 0;
    }

    @Override
    public synchronized void reportOid(String oid) {
        // oid goes through String.valueOf, so a null id is logged as "null".
        Omega.getInstance().trackEvent("security_touch_report", Map.of("oid", String.valueOf(oid),
                "touches", String.valueOf(touches), "mouse_touches", String.valueOf(mouseTouches)));
        // Reset after logging, so each report covers only the touches since the previous report or
        // reset.
        reset();
    }

    @Override
    public synchronized void reportTouch(MotionEvent event) {
        touches++;
        // Only the first pointer's tool type is checked.
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE) {
            mouseTouches++;
        }
    }
}
