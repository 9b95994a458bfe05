package com.didi.common.map.internal;

/**
 * Marker interface for map components.
 */
public interface MapComponent {
}
