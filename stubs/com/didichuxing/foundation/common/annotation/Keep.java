package com.didichuxing.foundation.common.annotation;

/**
 * Stand-in for the foundation SDK's keep-from-shrinking marker.
 */
public @interface Keep {
}
