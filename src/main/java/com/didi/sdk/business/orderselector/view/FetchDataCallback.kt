/*
 * Defines how an order-selector data request reports its progress and outcome, with the request's
 * RequestEnv passed to every callback. The generic T is the order data type, which only
 * onFetchSucceed receives.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv

interface FetchDataCallback<T> {
    fun onRequestStart(reqEnv: RequestEnv)
    fun onNetworkError(reqEnv: RequestEnv)
    fun onRequestCancelled(reqEnv: RequestEnv)
    /**
     * Speed failures carry an OrderSelectorSpeedInterceptInfo, disallowed requests carry an
     * OrderSelectorDisableInfo, and start-off intercepts carry the online-status response.
     */
    fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)
    fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)
    fun onFetchFail(reqEnv: RequestEnv)
    fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo)
    fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse)
    fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: T)
}
