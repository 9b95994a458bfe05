/*
 * Extends LocationPoint with the accuracy of a single fix, in metres, set once at construction.
 */
package com.peltelin.driver.sdk.location;

/**
 * 一次定位：位置与精度（米）
 */
public class MvpLocation extends LocationPoint {
    public final float accuracy;

    public MvpLocation(double latitude, double longitude, float accuracy) {
        super(latitude, longitude);
        this.accuracy = accuracy;
    }
}
