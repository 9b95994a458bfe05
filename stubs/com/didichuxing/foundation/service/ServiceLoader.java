package com.didichuxing.foundation.service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the service SDK's loader: loads the providers the project registers in
 * META-INF/services/&lt;service name&gt; (one instance each, in file order); get() gives the first, or
 * null when none is registered.
 */
public final class ServiceLoader<S> implements Iterable<S> {

    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> service) {
        for (S provider : java.util.ServiceLoader.load(service, service.getClassLoader())) {
            providers.add(provider);
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }
}
