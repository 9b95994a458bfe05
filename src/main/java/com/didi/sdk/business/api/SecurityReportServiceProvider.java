/*
 * Contract for collecting touch counts and reporting them with an order id; SecurityReportService
 * implements it.
 */
package com.didi.sdk.business.api;

import android.view.MotionEvent;

/**
 * 安全上报
 */
public interface SecurityReportServiceProvider {

    /**
     * 抢单按钮的触摸上报
     */
    interface TouchReporter {
        void reset();

        void reportOid(String oid);

        void reportTouch(MotionEvent event);
    }
}
