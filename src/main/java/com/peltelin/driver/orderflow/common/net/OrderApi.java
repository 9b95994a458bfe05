/*
 * Order network calls. fetchOrderInfo issues a GET for one order, and the response is parsed into
 * OrderInfo for the callback.
 */
package com.peltelin.driver.orderflow.common.net;

import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;

/**
 * 订单相关接口
 */
public class OrderApi {

    public static class OrderInfo {
        @SerializedName("passenger_phone")
        public String passengerPhone;
        @SerializedName("session_ext")
        public String sessionExt;
    }

    public void fetchOrderInfo(String orderId, NetRequestCallback<OrderInfo> callback) {
        // The order id is sent as the only parameter, named oid.
        NetRequest.get("dGetOrderInfo", Collections.singletonMap("oid", orderId), OrderInfo.class, callback);
    }
}
