package com.didi.common.map.internal;

/**
 * Common parent of the map control interfaces.
 */
public interface MapBase {
}
