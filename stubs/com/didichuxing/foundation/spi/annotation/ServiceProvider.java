package com.didichuxing.foundation.spi.annotation;

/**
 * Stand-in for the SPI SDK's registration marker: the class is a provider of the named service.
 * The project registers each provider in META-INF/services/&lt;service name&gt;, where both
 * service loaders read it.
 */
public @interface ServiceProvider {
    Class<?> value();
}
