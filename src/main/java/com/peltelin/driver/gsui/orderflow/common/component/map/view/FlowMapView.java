/*
 * Map view for the order flow that holds only a marker container and an overlay container stacked
 * in a frame. Visibility stands in for whether the map is shown or hidden. Clicks on the view are
 * forwarded to the callback set through setMapCallback.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.navigation.NavigationMapController;
import com.didi.common.config.MapConfig;
import com.didi.sdk.business.view.base.IView;
import com.peltelin.driver.gsui.orderflow.common.component.map.FlowMapContract;
import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;

/**
 * 订单流程地图的视图：地图本身不在本构建中渲染，这里只有放标记与覆盖物的容器
 */
public class FlowMapView extends FrameLayout implements IView, FlowMapContract.MapView {

    private final FrameLayout markerContainer;
    private final FrameLayout overlayContainer;
    private FlowMapPresenter.Callback callback;
    private final NavigationMapController navigation;

    public FlowMapView(Context context) {
        super(context);
        // Built with a map whose vendor MapConfig resolves from a default vendor and the context.
        navigation = new NavigationMapController(context,
                new Map(MapConfig.resolveMapVendor(MapVendor.DIDI, context)), "order_flow");
        markerContainer = new FrameLayout(context);
        overlayContainer = new FrameLayout(context);
        addView(markerContainer);
        // Added after the marker container, so overlays draw above markers.
        addView(overlayContainer);
        setOnClickListener(v -> {
            // Clicks that arrive before setMapCallback is called are dropped.
            if (callback != null) {
                callback.onMapClick();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setMapCallback(FlowMapPresenter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setLocationSource(FlowMapContract.LocationSource locationSource) {
        // 位置由地图渲染使用，本构建不渲染地图
    }

    @Override
    public ViewGroup getMarkerContainer(View view) {
        // The view argument is ignored; every caller gets the same container.
        return markerContainer;
    }

    @Override
    public ViewGroup getOverlayContainer(View view) {
        return overlayContainer;
    }

    @Override
    public void setMapPadding(int left, int top, int right, int bottom) {
        // Padding applies to this frame, so both containers are inset by it.
        setPadding(left, top, right, bottom);
    }

    @Override
    public void hideMap() {
        setVisibility(GONE);
    }

    @Override
    public void refreshMap() {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    public void clearMap() {
        // Empties both containers but leaves visibility unchanged.
        markerContainer.removeAllViews();
        overlayContainer.removeAllViews();
    }

    @Override
    public boolean isMapShown() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
        return getVisibility() == VISIBLE;
    }
}
