/*
 * Presenter for the order-flow map; the constructor ignores its context, and Callback carries the
 * map-click event a view reports.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map.presenter;

import android.content.Context;

import com.didi.sdk.business.view.base.IPresenter;

/**
 * 订单流程地图的逻辑
 */
public class FlowMapPresenter implements IPresenter {

    /**
     * 地图事件
     */
    public interface Callback {
        void onMapClick();
    }

    public FlowMapPresenter(Context context) {
    }
}
