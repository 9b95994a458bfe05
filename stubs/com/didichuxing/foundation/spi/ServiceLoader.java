package com.didichuxing.foundation.spi;

/**
 * Stand-in for the SPI SDK's loader; loads from the same registrations as the service SDK's.
 */
public final class ServiceLoader {

    private ServiceLoader() {
    }

    public static <S> com.didichuxing.foundation.service.ServiceLoader<S> load(Class<S> service) {
        return com.didichuxing.foundation.service.ServiceLoader.load(service);
    }
}
