/*
 * Component that builds a FlowMapView and a FlowMapPresenter through overridable factory methods
 * and then hands both to a bind hook. The BaseComponent overrides only delegate, so a subclass
 * changes construction or wiring without touching those base methods. The base hooks create plain
 * instances from the context alone.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.sdk.business.view.base.BaseComponent;
import com.didi.sdk.business.view.base.IPresenter;
import com.didi.sdk.business.view.base.IView;
import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.peltelin.driver.gsui.orderflow.common.component.map.view.FlowMapView;

/**
 * Wires a FlowMapView to a FlowMapPresenter; subclasses override the create and bind hooks.
 */
public class FlowMapComponent extends BaseComponent {
    @Override
    protected IView createView(Context context, ViewGroup container, String bizId) {
        return createMapView(context, container, bizId);
    }

    @Override
    protected IPresenter createPresenter(Context context, String bizId) {
        return createFlowPresenter(context, bizId);
    }

    @Override
    protected void bindView(IView view, IPresenter presenter) {
        // The casts assume the factory hooks returned these types; an override that returns
        // another IView or IPresenter type fails here with ClassCastException.
        bindMapView((FlowMapView) view, (FlowMapPresenter) presenter);
    }

    protected FlowMapView createMapView(Context context, ViewGroup container, String bizId) {
        return new FlowMapView(context);
    }

    protected FlowMapPresenter createFlowPresenter(Context context, String bizId) {
        return new FlowMapPresenter(context);
    }

    /**
     * Empty by default, so the base component leaves the view and presenter unconnected.
     */
    protected void bindMapView(FlowMapView view, FlowMapPresenter presenter) {

    }
}
