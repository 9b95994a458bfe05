/*
 * Groups the string constants used as intent action names and extra keys for broadcasts about an
 * order's serving state, so senders and receivers refer to the same literals.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingBroadcastKeys {
    interface Broadcast {
        interface Actions {
            String actionOrderStatusChanged = "action_order_status_changed";
            String actionOrderCancelByPassenger = "action_order_cancel_by_passenger";
            String actionOrderCanceledByDriver = "action_order_canceled_by_driver";
            /**
             * Unlike the other actions this value is upper case; Android matches intent actions
             * exactly, so keep the literal unchanged.
             */
            String actionGetPayment = "ACTION_GET_PAYMENT";
            String actionOrderServingActivityFinished = "action_order_serving_activity_finished";
            String actionOrderFinishSuccess = "action_order_finish_success";
            String actionOrderStatusError = "action_order_status_error";
        }

        interface Keys {
            String orderStateKey = "o_state";
            String paramsDataKey = "params_data";
            String paramsOidKey = "params_oid";
            String paramsTravelIdKey = "params_travel_id";
            String paramsPayStatusKey = "params_pay_status";
            /**
             * Camel case, unlike the other snake-case keys; change it only together with every
             * reader.
             */
            String isOrderPreFinishedKey = "isOrderPreFinished";
            String orderBusinessIdKey = "order_business_id";
            String orderPassengerIdKey = "order_passenger_id";
        }
    }
}
