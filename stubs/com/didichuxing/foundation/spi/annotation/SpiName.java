package com.didichuxing.foundation.spi.annotation;

/**
 * Stand-in for the SPI SDK's marker of a service interface.
 */
public @interface SpiName {
}
