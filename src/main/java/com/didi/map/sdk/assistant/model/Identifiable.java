/*
 * Interface for objects that expose a POI identifier string through getPoiId.
 */
package com.didi.map.sdk.assistant.model;

/**
 * 可标识
 *
 */
public interface Identifiable {
    String getPoiId();
}
