/*
 * Declares three push handlers, each exposed as a CommonDiPushListener through @ServiceProvider
 * and each claiming one message type through getTargetMsgType. Type 35 rebroadcasts the raw
 * payload as a local broadcast. Type 22 forces a configuration refresh. Type 13 parses an order id
 * from a JSON payload and reports a passenger cancellation to the order flow. The outer class only
 * holds constants and cannot be instantiated.
 */
package com.peltelin.driver.push;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.push.CommonDiPushListener;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.peltelin.driver.config.ConfigManager;
import com.peltelin.driver.gsui.base.BaseContext;
import com.peltelin.driver.orderflow.core.order.manager.OrderFlowManager;
import com.peltelin.driver.orderflow.ordercontrol.push.model.PassengerCancelMessage;
import com.peltelin.driver.sdk.log.AppLog;
import com.peltelin.driver.sdk.util.StringUtil;

import org.json.JSONObject;

/**
 * push消息接收处理
 *
 */

public final class PushReceivers {

    private PushReceivers() {
    }

    static final String parserTag = "DriverProtobufParser";

    public static final String receiveMsgAction = "action_receive_msg_by_push";

    // push消息类型：配置刷新 (强制拉配置接口)
    private static final int configRefreshType = 22;

    // push消息类型：乘客端取消订单
    private static final int passengerCancelType = 13;

    // push消息类型：新消息
    private static final int messageType = 35;

    /**
     * 新消息广播
     */
    @ServiceProvider(value = CommonDiPushListener.class)
    public static class MessageBroadcastHandler implements CommonDiPushListener {
        @Override
        public void onReceived(@Nullable String data)
                throws Throwable {
            // Receivers must register for receiveMsgAction on LocalBroadcastManager and read the
            // payload, which may be null, under the extra key
            // "parameter_receive_msg_data_by_push". Local broadcasts stay inside the app process.
            Intent intent = new Intent(receiveMsgAction);
            intent.putExtra("parameter_receive_msg_data_by_push", data);
            LocalBroadcastManager.getInstance(BaseContext.getContext()).sendBroadcast(intent);

        }

        @Override
        public int getTargetMsgType() {
            return messageType;
        }
    }

    /**
     * 强制拉配置接口
     */
    @ServiceProvider(value = CommonDiPushListener.class)
    public static class ConfigRefreshHandler implements CommonDiPushListener {

        @Override
        public void onReceived(@Nullable String data) throws Throwable {
            // The payload is ignored, so any message of this type triggers a refresh.
            ConfigManager.getInstance().refresh();
        }

        @Override
        public int getTargetMsgType() {
            return configRefreshType;
        }
    }

    /**
     * 乘客端取消订单
     */
    @ServiceProvider(value = CommonDiPushListener.class)
    public static class PassengerCancelHandler implements CommonDiPushListener {
        @Override
        public void onReceived(@Nullable String data) throws Throwable {
            // Payloads that StringUtil.isEmpty rejects are dropped without logging.
            if (StringUtil.isEmpty(data)) {
                return;
            }
            String oid;
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString returns "" when the key is absent, so a missing oid ends at the
                // emptiness check instead of throwing. For example, {"oid":"123"} forwards order
                // id "123".
                oid = jsonObject.optString("oid");
                if (StringUtil.isEmpty(oid)) {
                    return;
                }
                PassengerCancelMessage message = new PassengerCancelMessage();
                message.orderId = oid;
                OrderFlowManager.getInstance().onPassengerCancel(message);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.getInstance().debug("ps pasnger cancel err");
            }
        }

        @Override
        public int getTargetMsgType() {
            return passengerCancelType;
        }
    }
}
