/*
 * Static helpers for driver phone flows. dialCallerPhone shows a confirm dialog on the top
 * activity, with sessionExt as its message and DialConfirmCallback handling the answer. dialPhone
 * opens the system dialer with a number filled in. fetchOrderInfo shows the shared loading
 * indicator and starts an order request that OrderInfoCallback handles. Loading is shown and
 * hidden through the DialogServiceManager singleton.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.sdk.business.api.DialogServiceManager;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DriverInfoService;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.RawActivity;
import com.peltelin.driver.orderflow.common.net.OrderApi;
import com.peltelin.driver.sdk.log.AppLog;

public final class DriverPhoneUtils {
    static final String TAG = "DriverPhoneHelper";

    private DriverPhoneUtils() {
    }

    /**
     * When context or phone is null this only logs. passengerPhone is checked for null but is not
     * passed on, and a null or empty sessionExt means no dialog is shown.
     */
    public static void dialCallerPhone(Context context, String passengerPhone, String sessionExt) {
        if (context == null || passengerPhone == null) {
            AppLog.getInstance().logWithTag(TAG, "dialCallerPhone context or order is empty");
        } else {
            AppLog.getInstance().logWithTag(TAG, "dialCallerPhone is protectedNum");
            if (!TextUtils.isEmpty(sessionExt)) {
                // The dialog is attached to RawActivity's top activity, not to the given context,
                // which here only supplies the strings; the cancel button is added before the
                // highlighted confirm button.
                DialogServiceManager.getInstance().showDialog(RawActivity.getTopActivity(),
                        new DialogServiceProvider.DialogInfo.Builder()
                                .setTitle(context.getString(R.string.connect_passenger)).setMessage(sessionExt)
                                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(2).setText(context.getString(R.string.cancel)).build())
                                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(1).setHighlight(true).setText(context.getString(R.string.confirm)).build()).build(),
                        new DialConfirmCallback(context, sessionExt));
            }
        }
    }

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
        // context is used without a null check.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static void fetchOrderInfo(Context context, String orderId) {
        // If either argument is null, neither the loader nor the request starts.
        if (orderId != null && context != null) {
            AppLog.getInstance().log("oid = " + orderId);
            // Shows the loading indicator before the request; OrderInfoCallback hides it.
            showLoading(context);
            new OrderApi().fetchOrderInfo(orderId, new OrderInfoCallback(context, orderId));
        }
    }

    private static void showLoading(Context context) {
        DialogServiceManager.getInstance().showLoading();
    }

    static void hideLoading(Context context) {
        DialogServiceManager.getInstance().hideLoading();
    }

    public static String getDriverPhone() {
        return DriverInfoService.getInstance().getPhone();
    }
}
