/*
 * Returns the driver API base URL, read from the app settings under "api_v1_driver_url" on every
 * call.
 */
package com.didi.sdk.business.api;

import com.peltelin.driver.config.AppSettings;

/**
 * 请求环境：接口地址取自应用设置文件
 */
public final class RequestEnvService {

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String getApiV1DriverUrl() {
        return AppSettings.get().optString("api_v1_driver_url");
    }
}
