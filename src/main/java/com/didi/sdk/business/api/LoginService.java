/*
 * Reads login credentials from the persisted ImConfig on every call.
 */
package com.didi.sdk.business.api;

import com.peltelin.driver.config.ImConfig;

/**
 * 登录信息，取自应用保存的司机配置
 */
public final class LoginService {

    private static final LoginService INSTANCE = new LoginService();

    private LoginService() {
    }

    public static LoginService getInstance() {
        return INSTANCE;
    }

    /**
     * Same value as getTicket: both return the stored driver ticket.
     */
    public String getToken() {
        return ImConfig.persist().getDriverTicket();
    }

    public String getTicket() {
        return ImConfig.persist().getDriverTicket();
    }

    /**
     * Reads the same config entries as DriverInfoService.getDriverId and getPhone, so the two
     * services always agree.
     */
    public String getDriverId() {
        return ImConfig.persist().getDriverId();
    }

    public String getPhone() {
        return ImConfig.persist().getDriverPhone();
    }
}
