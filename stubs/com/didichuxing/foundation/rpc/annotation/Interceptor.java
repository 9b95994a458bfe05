package com.didichuxing.foundation.rpc.annotation;

/**
 * Stand-in for an RPC framework annotation on a service interface.
 */
public @interface Interceptor {
    Class<?> value();
}
