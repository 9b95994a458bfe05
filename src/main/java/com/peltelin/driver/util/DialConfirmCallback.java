/*
 * Button callback for the contact dialog. It dials the stored number through DriverPhoneUtils only
 * when button type 1 is clicked, and every other type does nothing.
 */
package com.peltelin.driver.util;

import android.content.Context;

import com.didi.sdk.business.api.DialogServiceProvider;

/**
 * 联系乘客对话框：点确认（按钮类型1）时拨打号码
 */
final class DialConfirmCallback implements DialogServiceProvider.ButtonClickCallback {

    private final Context context;
    private final String phone;

    DialConfirmCallback(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onClick(int buttonType, int schemeType, String key) {
        // schemeType and key are not consulted.
        if (buttonType == 1) {
            DriverPhoneUtils.dialPhone(context, phone);
        }
    }
}
