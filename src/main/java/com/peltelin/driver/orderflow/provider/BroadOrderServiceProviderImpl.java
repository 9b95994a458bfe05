/*
 * Order-listening provider backed by static fields, so every instance shares the same state.
 * setOrderMode posts a new OrderConfigImpl into the config LiveData, and isEnabled and
 * getOrderConfig read its current value. Filter settings are one shared object.
 */
package com.peltelin.driver.orderflow.provider;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.didi.sdk.business.api.PageStateManager;
import com.didi.sdk.business.api.SettingsProvider;
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProvider;
import com.didi.sdk.business.api.broadorder.model.OrderConfig;

import java.math.BigInteger;

/**
 * 听单：听单模式与其配置、过滤设置；设置了模式即开始听单
 */
public class BroadOrderServiceProviderImpl implements BroadOrderServiceProvider {

    private static final MutableLiveData<OrderConfig> config = new MutableLiveData<>();
    private static final SettingsProvider.FilterSettings filterSettings = new SettingsProvider.FilterSettings();

    @Override
    public boolean isEnabled() {
        // postValue is applied later on the main thread, so right after setOrderMode this can
        // still return false.
        return config.getValue() != null;
    }

    @Override
    public OrderConfig getOrderConfig() {
        return config.getValue();
    }

    @Override
    public LiveData<OrderConfig> getOrderConfigLiveData() {
        return config;
    }

    @Override
    public boolean handleActivity(Activity activity) {
        // Activities that PageStateManager marks as hidden are not handled.
        return !PageStateManager.getInstance().isInHiddenPage(activity);
    }

    @Override
    public boolean handleFragmentIntent(Fragment fragment, Intent intent) {
        return fragment != null && fragment.isAdded() && intent != null;
    }

    /**
     * 订单价值：配置的优先级与状态的组合
     */
    @Override
    public BigInteger computeValue(OrderConfig orderConfig, int state) {
        // Priority is shifted left by 8 bits and the state is added, so priority dominates. For
        // example, priority 2 and state 5 give 2×256+5 = 517. States from 0 to 255 fit below the
        // priority bits.
        return BigInteger.valueOf(orderConfig.getPriority()).shiftLeft(8).add(BigInteger.valueOf(state));
    }

    @Override
    public void setOrderMode(int mode) {
        // Each call replaces the whole config, and observers of getOrderConfigLiveData are
        // notified on the main thread.
        config.postValue(new OrderConfigImpl(mode));
    }

    @Override
    public SettingsProvider.FilterSettings getFilterSettings() {
        return filterSettings;
    }
}
