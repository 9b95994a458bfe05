/*
 * Gives one process-wide entry point for opening the order selector and reading its configuration,
 * and forwards each call to an implementation of the same interface. That implementation is looked
 * up once through the SPI service loader in the private constructor. The nested holder class runs
 * that constructor on the first getInstance call, so the JVM's class-initialization rules create
 * the instance only once without explicit locking.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.BusinessModels;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 选单管理
 */
public final class OrderSelectorManager implements OrderSelectorServiceProvider {

    /**
     * Set once at construction and may be null. Both forwarding methods check it first, so
     * launching does nothing and getConfig returns null when no implementation was found.
     */
    private final OrderSelectorServiceProvider delegate;

    private OrderSelectorManager() {
        delegate = ServiceLoader.load(OrderSelectorServiceProvider.class).get();
    }
    
    /**
     * 获取单例对象
     * @return 选单管理对象
     */
    public final static OrderSelectorManager getInstance() {
        return OrderSelectorManager.InstanceHolder.instance;
    }

    /**
     * 打开选单页
     *
     * @param type 选单类型
     * @param context 上下文
     * @param cityId 当前城市
     * @param startAddress 上车点地址
     * @param endAddress 目的地地址
     * @param departAddress 出发地地址
     */
    @Override
    public final void launchOrderSelector(int type, Context context, String cityId, String startAddress, String endAddress, String departAddress) {
        OrderSelectorServiceProvider originOrderSelectorServiceProvider = delegate;
        if (originOrderSelectorServiceProvider != null) {
            originOrderSelectorServiceProvider.launchOrderSelector(type, context, cityId, startAddress, endAddress, departAddress);
        }
    }

    /**
     * 获取选单的配置，可能为空，用前请做非空判断
     *
     * @return 选单配置
     */
    @Override
    public final BusinessModels.OrderSelectorData getConfig() {
        OrderSelectorServiceProvider originOrderSelectorServiceProvider = delegate;
        return originOrderSelectorServiceProvider != null ? originOrderSelectorServiceProvider.getConfig() : null;
    }

    private static final class InstanceHolder {
        static final OrderSelectorManager instance = new OrderSelectorManager();
    }

}
