package com.didi.map.sdk.sharetrack.callback;

/**
 * Stand-in for the map SDK's distance-check callback.
 */
public interface CheckDistanceCallback {
    void checkDistance(int distance);

    void onFailure();
}
