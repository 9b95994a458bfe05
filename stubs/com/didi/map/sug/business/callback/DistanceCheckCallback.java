package com.didi.map.sug.business.callback;

/**
 * Stand-in for the POI search SDK's distance-check result.
 */
public interface DistanceCheckCallback {
    void onResult(boolean valid);
}
