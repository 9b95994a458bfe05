/*
 * Trip state provider backed by static fields that update writes and that every instance, as well
 * as PoiSelectorProviderImpl, reads. statusCode drives isActive, isMapVisible, isOrderFinished and
 * getOrderState. The remaining flags and the timer return constants.
 */
package com.peltelin.driver.orderflow.provider;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.serving.state.ServingProvider;
import com.didi.sdk.business.api.serving.state.ServingStatusType;

/**
 * 行程状态：订单状态码与来源状态、起终点与各项开关
 */
public class ServingProviderImpl implements ServingProvider {

    /**
     * Holds statusZero until update is called for the first time.
     */
    static int statusCode = ServingStatusType.statusZero;
    /**
     * Set from update's subStatus and returned by getSourceStatus.
     */
    static int sourceStatus;
    static MapServiceProvider.Poi startPoi;
    static MapServiceProvider.Poi endPoi;

    /**
     * 更新行程状态
     */
    public static void update(int status, int subStatus, MapServiceProvider.Poi start, MapServiceProvider.Poi end) {
        // Replaces all four values. Passing a null start POI makes PoiSelectorProviderImpl report
        // selection as disabled.
        statusCode = status;
        sourceStatus = subStatus;
        startPoi = start;
        endPoi = end;
    }

    @Override
    public boolean isSwitchEnabled() {
        return true;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public boolean isActive() {
        return statusCode == ServingStatusType.statusOne;
    }

    @Override
    public int getSourceStatus() {
        return sourceStatus;
    }

    @Override
    public boolean isPoiSelectorEnabled() {
        // Returns false here, while PoiSelectorProviderImpl enables selection once a start POI
        // exists.
        return false;
    }

    @Override
    public boolean isMapVisible() {
        // The map shows only while the trip is active.
        return isActive();
    }

    @Override
    public boolean isCarpoolMode() {
        return false;
    }

    @Override
    public boolean isShowingTips() {
        return false;
    }

    @Override
    public boolean isCountdownEnabled() {
        return false;
    }

    @Override
    public boolean isVoiceEnabled() {
        return true;
    }

    @Override
    public boolean isRouteLocked() {
        return false;
    }

    @Override
    public MapServiceProvider.Poi getStartPoi() {
        return startPoi;
    }

    @Override
    public int getOrderState() {
        return statusCode;
    }

    @Override
    public boolean isOrderCanceled() {
        return false;
    }

    @Override
    public boolean isOrderFinished() {
        return statusCode == ServingStatusType.statusTwo;
    }

    @Override
    public RefreshTimer getRefreshTimer() {
        // No refresh timer is provided, so callers get null.
        return null;
    }

    @Override
    public boolean isPendingState() {
        return false;
    }

    @Override
    public String getBusinessTag() {
        return "driver";
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public boolean isAutoSwitch() {
        return false;
    }

    @Override
    public boolean isReminderEnabled() {
        return true;
    }

    @Override
    public MapServiceProvider.Poi getEndPoi() {
        return endPoi;
    }

    @Override
    public boolean isRefreshPaused() {
        return false;
    }
}
