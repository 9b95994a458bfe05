/*
 * Singleton that fetches the driver config from the server asynchronously. refresh issues a GET
 * with no parameters. On success it replaces the held config object; on error it only logs the
 * message and leaves the previous config in place.
 */
package com.peltelin.driver.config;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.JsonObject;
import com.peltelin.driver.sdk.log.AppLog;

import java.util.Collections;

/**
 * 司机端配置：从服务端拉取
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private JsonObject config;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * 重新拉取配置，成功后替换当前配置
     */
    public void refresh() {
        NetRequest.get("dGetConfig", Collections.emptyMap(), JsonObject.class, new NetRequestCallback<JsonObject>() {
            @Override
            public void onReceiveResponse(String id, JsonObject response) {
                // Replaced wholesale by the response; nothing is merged with the previous config.
                config = response;
                AppLog.getInstance().log("config refreshed: " + config);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                AppLog.getInstance().error("config refresh failed: " + response.getErrmsg());
            }
        });
    }
}
