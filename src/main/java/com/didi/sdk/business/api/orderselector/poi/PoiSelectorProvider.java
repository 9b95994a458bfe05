/*
 * Supplies start and end points for a POI selector and whether it is enabled, on top of the
 * order-source and callback contracts it extends.
 */
package com.didi.sdk.business.api.orderselector.poi;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServiceCallbacks;

import androidx.annotation.NonNull;

public interface PoiSelectorProvider extends IMServiceProvider.OrderSource, ServiceCallbacks.Callback {
    @NonNull
    MapServiceProvider.Poi getStartPoi();

    @NonNull
    MapServiceProvider.Poi getEndPoi();

    boolean isPoiSelectorEnabled();

}
