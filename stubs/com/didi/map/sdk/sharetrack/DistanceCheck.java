package com.didi.map.sdk.sharetrack;

import com.didi.map.sdk.sharetrack.callback.CheckDistanceCallback;

/**
 * Stand-in for the map SDK's distance check (its route service is not part of this build): answers
 * the straight-line (great-circle) distance in metres from the origin ("lat,lng") to the point; an
 * origin it cannot read fails.
 */
public final class DistanceCheck {

    private static final double EARTH_RADIUS_METRES = 6_371_000;

    private DistanceCheck() {
    }

    public static void check(String origin, double lat, double lng, CheckDistanceCallback callback) {
        String[] parts = origin == null ? new String[0] : origin.split(",");
        double fromLat;
        double fromLng;
        try {
            fromLat = Double.parseDouble(parts[0]);
            fromLng = Double.parseDouble(parts[1]);
        } catch (RuntimeException e) {
            callback.onFailure();
            return;
        }
        double dLat = Math.toRadians(lat - fromLat);
        double dLng = Math.toRadians(lng - fromLng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        callback.checkDistance((int) Math.round(2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a))));
    }
}
