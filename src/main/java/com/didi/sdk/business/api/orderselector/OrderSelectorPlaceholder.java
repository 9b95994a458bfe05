package com.didi.sdk.business.api.orderselector;

/**
 * 占位符
 */
class OrderSelectorPlaceholder {}
