package com.didichuxing.foundation.spi.annotation;

/**
 * Stand-in for the SPI SDK's keep-from-shrinking marker.
 */
public @interface IKeep {
}
