package com.didichuxing.apollo.sdk;

import com.peltelin.driver.config.AppSettings;

import org.json.JSONObject;

/**
 * Stand-in for the remote feature-toggle SDK: toggles come from the "toggles" object of the app's
 * settings file, each either a boolean or {"allow": boolean, "params": {...}}. A toggle that is
 * not there is off (or the given default) with no parameters.
 */
public final class ApolloSdk {

    private ApolloSdk() {
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        JSONObject toggles = AppSettings.get().optJSONObject("toggles");
        Object value = toggles == null ? null : toggles.opt(name);
        if (value instanceof Boolean) {
            return new Toggle((Boolean) value, null);
        }
        if (value instanceof JSONObject) {
            JSONObject toggle = (JSONObject) value;
            return new Toggle(toggle.optBoolean("allow", defaultAllow), toggle.optJSONObject("params"));
        }
        return new Toggle(defaultAllow, null);
    }
}
