/*
 * Wraps whichever BroadOrderServiceProvider the foundation ServiceLoader returns in a lazily
 * created singleton, so callers can use the interface without checking whether an implementation
 * exists. Every method forwards to that delegate. With no delegate, the boolean queries answer
 * false, the object queries answer null and setOrderMode does nothing.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.SettingsProvider;
import com.didi.sdk.business.api.broadorder.model.OrderConfig;

import java.math.BigInteger;

public final class BroadOrderServiceProviderProxy implements BroadOrderServiceProvider {

    /**
     * Looked up once, when the single instance is built, and never reassigned, so the lookup
     * result holds for the life of the process; a null result leaves every method on its fallback.
     */
    private final BroadOrderServiceProvider delegate =
            com.didichuxing.foundation.service.ServiceLoader.load(BroadOrderServiceProvider.class).get();

    private BroadOrderServiceProviderProxy() {

    }

    /**
     * Callers always get the same instance, because it is created inside the holder class below.
     */
    public final static BroadOrderServiceProviderProxy getInstance() {
        return ProviderHolder.instance;
    }

    @Override
    public final boolean isEnabled() {
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final OrderConfig getOrderConfig() {
        return delegate != null ? delegate.getOrderConfig() : null;
    }

    @Override
    public final LiveData<OrderConfig> getOrderConfigLiveData() {
        return delegate != null ? delegate.getOrderConfigLiveData() : null;
    }

    @Override
    public final boolean handleActivity(Activity activity) {
        return delegate != null && delegate.handleActivity(activity);
    }

    @Override
    public final boolean handleFragmentIntent(Fragment fragment, Intent intent) {
        return delegate != null && delegate.handleFragmentIntent(fragment, intent);
    }

    @Override
    public final BigInteger computeValue(OrderConfig orderConfig, int state) {
        return delegate != null ? delegate.computeValue(orderConfig, state) : null;
    }

    @Override
    public final void setOrderMode(int mode) {
        if (delegate != null) delegate.setOrderMode(mode);
    }

    @Override
    public final SettingsProvider.FilterSettings getFilterSettings() {
        return delegate != null ? delegate.getFilterSettings() : null;
    }

    /**
     * Holder-class idiom: the JVM initializes this class, and so builds the instance and runs the
     * lookup, only on the first getInstance call, and class initialization makes that thread-safe.
     */
    private final static class ProviderHolder {
        final static BroadOrderServiceProviderProxy instance = new BroadOrderServiceProviderProxy();
    }
}
