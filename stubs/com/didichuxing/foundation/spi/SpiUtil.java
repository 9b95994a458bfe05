package com.didichuxing.foundation.spi;

/**
 * Stand-in for the SPI SDK's helper: all registered providers of a service.
 */
public final class SpiUtil {

    private SpiUtil() {
    }

    public static <S> Iterable<S> load(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
