/*
 * Order selector provider that returns one shared config object and launches the selector page.
 */
package com.peltelin.driver.orderflow.provider;

import android.content.Context;

import com.didi.sdk.business.api.BusinessModels;
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;

/**
 * 选单：打开选单页
 */
public class OrderSelectorServiceProviderImpl implements OrderSelectorServiceProvider {

    private static final BusinessModels.OrderSelectorData data = new BusinessModels.OrderSelectorData();

    @Override
    public BusinessModels.OrderSelectorData getConfig() {
        return data;
    }

    @Override
    public void launchOrderSelector(int type, Context context, String cityId, String startAddress, String endAddress,
                                    String departAddress) {
        // Only type, context and city id are forwarded. The three address arguments are not passed
        // on.
        OrderSelectorActivity.Companion.start(context, type, cityId);
    }
}
