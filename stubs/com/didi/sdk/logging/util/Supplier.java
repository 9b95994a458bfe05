package com.didi.sdk.logging.util;

/**
 * Stand-in for the logging SDK's value supplier (see LoggerFactory).
 */
public interface Supplier<T> {

    T get();
}
