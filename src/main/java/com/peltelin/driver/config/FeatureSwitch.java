package com.peltelin.driver.config;

import com.peltelin.driver.gsui.base.AppContextHolder;
import com.peltelin.driver.sdk.log.AppLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 功能开关，取自应用设置文件 assets/settings.json 的 "toggles"
 */
public final class FeatureSwitch {

    private static FeatureSwitch instance;
    private JSONObject toggles = new JSONObject();

    public static synchronized FeatureSwitch getInstance() {
        if (instance == null) {
            instance = new FeatureSwitch();
        }
        return instance;
    }

    private FeatureSwitch() {
        try (InputStream in = AppContextHolder.getAppContext().getAssets().open("settings.json")) {
            JSONObject settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            toggles = settings.optJSONObject("toggles");
        } catch (Exception e) {
            AppLog.getInstance().error("settings.json unreadable: " + e);
        }
    }

    public boolean isEnabled(String name) {
        return toggles != null && toggles.optBoolean(name, false);
    }
}
