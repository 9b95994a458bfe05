/*
 * Plain data holders passed between business modules; OrderSelectorData pairs a selector config
 * with its diversion info, and both fields start as null.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;

/**
 * 业务数据
 */
public interface BusinessModels {

    /**
     * 选单配置与引导信息
     */
    class OrderSelectorData {
        public OrderSelectorServiceProvider.OrderSelectorConfig config;
        public OrderSelectorServiceProvider.CyborgDiversionInfo diversionInfo;
    }
}
