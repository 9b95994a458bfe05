/*
 * Answers location questions from system sources: the city name from the persisted driver config,
 * the last known fix from LocationManager, and which providers are enabled. Each call reads the
 * current state, and nothing is requested or cached. The context comes from
 * ContextProviderService.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位开关状态
 */
public final class LocationService {

    // 定位开关：关闭、仅网络、高精度（GPS与网络）、仅GPS
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_NETWORK_ONLY = 1;
    public static final int SWITCH_HIGH_ACCURACY = 2;
    public static final int SWITCH_GPS_ONLY = 3;

    private static final LocationService INSTANCE = new LocationService();

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /**
     * 当前城市：司机配置里保存的当前城市名
     */
    public String getCityName() {
        // Returns an empty string when no city has been saved.
        return com.peltelin.driver.config.DriverInfoConfig.persist()
                .getString(com.peltelin.driver.config.DriverInfoConfig.driverCurrentCityNameKey, "");
    }

    /**
     * 司机当前位置 "纬度,经度"：GPS 或网络最后一次定位；没有定位时为 null
     */
    public String getLocation() {
        LocationManager manager = (LocationManager) ContextProviderService.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is preferred; the network fix is used only when GPS has none, even if the network
        // fix is newer.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // Built by string concatenation of the two doubles, so latitude 39.9 and longitude 116.4
        // give "39.9,116.4".
        return location == null ? null : location.getLatitude() + "," + location.getLongitude();
    }

    /**
     * Maps the two provider flags to a SWITCH constant: both on gives SWITCH_HIGH_ACCURACY, only
     * GPS gives SWITCH_GPS_ONLY, only network gives SWITCH_NETWORK_ONLY, and neither gives
     * SWITCH_OFF.
     */
    public int switchOn() {
        LocationManager manager = (LocationManager) ContextProviderService.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps && network) {
            return SWITCH_HIGH_ACCURACY;
        }
        return gps ? SWITCH_GPS_ONLY : network ? SWITCH_NETWORK_ONLY : SWITCH_OFF;
    }
}
