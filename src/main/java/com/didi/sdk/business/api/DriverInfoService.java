/*
 * Reads the driver id, phone and uid from the persisted ImConfig on every call; nothing is cached
 * here, so the values reflect whatever was last saved.
 */
package com.didi.sdk.business.api;

import com.peltelin.driver.config.ImConfig;

/**
 * 司机信息，取自应用保存的司机配置
 */
public final class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return ImConfig.persist().getDriverId();
    }

    public String getPhone() {
        return ImConfig.persist().getDriverPhone();
    }

    public long getUid() {
        return ImConfig.persist().getUid();
    }
}
