/*
 * Reads the start, end and status from ServingProviderImpl's static fields, so it reflects the
 * last ServingProviderImpl.update call.
 */
package com.peltelin.driver.orderflow.provider;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.orderselector.poi.PoiSelectorProvider;

/**
 * 选单的起终点：与行程的起终点相同
 */
public class PoiSelectorProviderImpl implements PoiSelectorProvider {

    @Override
    public MapServiceProvider.Poi getStartPoi() {
        return ServingProviderImpl.startPoi;
    }

    @Override
    public MapServiceProvider.Poi getEndPoi() {
        return ServingProviderImpl.endPoi;
    }

    @Override
    public boolean isPoiSelectorEnabled() {
        // Selection is enabled once a start POI has been set, whatever the end POI is.
        return ServingProviderImpl.startPoi != null;
    }

    @Override
    public int getOrderState() {
        return ServingProviderImpl.statusCode;
    }
}
