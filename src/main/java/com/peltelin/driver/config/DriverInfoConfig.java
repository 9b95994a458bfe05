/*
 * Holds driver-profile settings in one preferences file named driverInfo, reached through a
 * singleton that persist() creates lazily. Callers read and write through the inherited PrefsBase
 * accessors, using the public key constants. The car type is the only value cached in memory: it
 * is filled on first read, and clearAll wipes the file and that cache together. The role read
 * falls back to roleDefault when no role is stored.
 */
package com.peltelin.driver.config;

/**
 * 保存和司机个人信息相关的配置
 * driver_serialid
 * driver_name
 * driver_photo_url
 * driverCityId
 * driverCityName
 * driverCurrentCityName
 * cooperationMode
 * qrcodeUrl
 * nearestAccount
 * company
 * carType
 * driver_double_identity
 * driver_business_id
 * driver_balance
 * <p>
 * 整个项目只有一个存储实例
 */
public final class DriverInfoConfig extends PrefsBase {
    private static DriverInfoConfig instance;

    private DriverInfoConfig() {
    }

    public static final String driverBusinessIdKey = "driver_business_id";
    public static final String companyKey = "company";
    public static final String coopModeKey = "coop_mode";
    public static final String driverDoubleIdentityKey = "driver_double_identity";
    public static final String nearestAccountKey = "nearest_account";
    public static final String driverPhotoUrlKey = "driver_photo_url";
    public static final String driverSerialIdKey = "driver_serialid";
    public static final String driverBalanceKey = "driver_balance";
    public static final String driverCityNameKey = "driver_city_name";
    public static final String driverCurrentCityNameKey = "driver_current_city_name";
    public static final String driverCityIdKey = "driver_city_id";
    public static final String qrcodeUrlKey = "qrcode_url";
    public static final String driverNameKey = "driver_name";
    public static final String carTypeKey = "car_type";
    public static final String licenseKey = "license";
    public static final String driverRoleKey = "driver_role";
    public static final int roleNone = 0;
    public static final int roleDefault = 2;

    /**
     * Synchronized so that two threads racing on first use cannot build two instances, each with
     * its own editor.
     */
    public static synchronized DriverInfoConfig persist() {
        if (instance == null) {
            instance = new DriverInfoConfig();
        }
        return instance;
    }

    @Override
    protected String getPrefsName() {
        return "driverInfo";
    }

    /**
     * Null means not loaded yet. A missing key loads as "" and stays cached, so storage is not
     * read again. Writes to car_type through putString leave this field as it is; only clearAll
     * resets it.
     */
    private String carType = null;

    public String getCarType() {
        if (carType == null) {
            carType = getString(carTypeKey, "");
        }
        return carType;
    }

    public int getDriverRole() {
        return getInt(driverRoleKey, roleDefault);
    }

    /**
     * Removes every key in the "driverInfo" file and drops the cached carType.
     */
    public void clearAll() {
        clear();
        // Reset after the wipe so that the next getCarType reads storage again instead of
        // returning the value just deleted.
        carType = null;
    }
}
