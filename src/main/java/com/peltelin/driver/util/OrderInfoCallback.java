/*
 * Handles the order-info reply and hides the loading indicator in both outcomes. On success it
 * goes on to contact the passenger with the returned phone number and session data. On error it
 * only logs the order id with the error message.
 */
package com.peltelin.driver.util;

import android.content.Context;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.orderflow.common.net.OrderApi;
import com.peltelin.driver.sdk.log.AppLog;

/**
 * 订单信息返回后关闭加载框，并按乘客号码联系乘客
 */
final class OrderInfoCallback implements NetRequestCallback<OrderApi.OrderInfo> {

    private final Context context;
    private final String orderId;

    OrderInfoCallback(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void onReceiveResponse(String id, OrderApi.OrderInfo response) {
        DriverPhoneUtils.hideLoading(context);
        // A null body still hides the loader but dials nothing.
        if (response != null) {
            DriverPhoneUtils.dialCallerPhone(context, response.passengerPhone, response.sessionExt);
        }
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
        DriverPhoneUtils.hideLoading(context);
        // The callback's id argument is unused, so the order id stored at construction is what
        // identifies the failed request in the log.
        AppLog.getInstance().logWithTag(DriverPhoneUtils.TAG, "fetch order " + orderId + " failed: " + response.getErrmsg());
    }
}
