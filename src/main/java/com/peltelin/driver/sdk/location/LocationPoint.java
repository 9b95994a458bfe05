/*
 * Immutable pair of latitude and longitude values.
 */
package com.peltelin.driver.sdk.location;

/**
 * 经纬度点
 */
public class LocationPoint {
    public final double latitude;
    public final double longitude;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
