package com.didi.common.map.sixtysevenyipbgxcw;

/**
 * Marker interface for map components.
 */
public interface MapComponent {
}
