/*
 * Provides one lazily created instance that forwards accept, getFilterType and getFilterParams to
 * the DriverOrderFilter found by the foundation ServiceLoader. Without an implementation, accept
 * rejects every message and the other two methods return null.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

public final class DriverOrderFilterSingleton implements DriverOrderFilter {

    /**
     * Resolved once and never reassigned; the holder class below makes this a single lookup, done
     * on the first getInstance call.
     */
    private final DriverOrderFilter delegate =
            com.didichuxing.foundation.service.ServiceLoader.load(DriverOrderFilter.class).get();

    private DriverOrderFilterSingleton() {
    }

    public final static DriverOrderFilterSingleton getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public final boolean accept(Object data) {
        return delegate != null && delegate.accept(data);
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        return delegate != null ? delegate.getFilterType() : null;
    }

    @Override
    public final com.didi.sdk.business.api.broadorder.model.FilterParams getFilterParams() {
        return delegate != null ? delegate.getFilterParams() : null;
    }

    private final static class SingletonHolder {
        final static DriverOrderFilterSingleton instance = new DriverOrderFilterSingleton();
    }
}
