/*
 * Declares the queries for the current trip's serving state: status codes, feature switches, start
 * and end points, cancel and finish checks, and the refresh timer with its pause flag. These sit
 * on top of the order-source and callback contracts it extends. The flag constants use 1 for
 * enabled and 0 for disabled, and the default equals the enabled value.
 */
package com.didi.sdk.business.api.serving.state;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServiceCallbacks;

/**
 * 行程状态服务
 */
public interface ServingProvider extends IMServiceProvider.OrderSource, ServiceCallbacks.Callback {

    int flagEnabled = 1;

    int flagDisabled = 0;

    int flagDefault = 1;

    boolean isSwitchEnabled();

    int getStatusCode();

    boolean isActive();

    int getSourceStatus();

    boolean isPoiSelectorEnabled();

    boolean isMapVisible();

    boolean isCarpoolMode();

    boolean isShowingTips();

    boolean isCountdownEnabled();

    boolean isVoiceEnabled();

    boolean isRouteLocked();

    MapServiceProvider.Poi getStartPoi();

    /**
     * Overrides the order-state accessor inherited from an extended interface, so its signature
     * must stay the same.
     */
    @Override
    int getOrderState();

    boolean isOrderCanceled();

    /**
     * 判断当前订单是否已结束
     *
     * @return true - 是；false - 否
     */
    boolean isOrderFinished();

    RefreshTimer getRefreshTimer();

    /**
     * 判断当前订单是否处于待状态
     *
     * @return true - 是；false - 否
     */
    boolean isPendingState();

    String getBusinessTag();

    boolean isAutoRefresh();

    boolean isAutoSwitch();

    boolean isReminderEnabled();

    MapServiceProvider.Poi getEndPoi();

    /**
     * 判断是否暂停自动刷新
     *
     * @return true - 是；false - 否
     */
    boolean isRefreshPaused();

    interface RefreshTimer {
        /**
         * 获取刷新间隔，单位毫秒
         *
         * @return 刷新间隔
         */
        long getIntervalMillis();

        /**
         * 判断定时器是否运行中
         *
         * @return true - 是；false - 否
         */
        boolean isRunning();

    }
}
