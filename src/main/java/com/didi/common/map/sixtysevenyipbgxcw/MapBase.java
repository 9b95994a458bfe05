package com.didi.common.map.sixtysevenyipbgxcw;

/**
 * Common parent of the map control interfaces.
 */
public interface MapBase {
}
