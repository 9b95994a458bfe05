package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

/**
 * Stand-in for the toggle SDK's toggle: its state and its experiment's parameters, as the app's
 * settings give them (see ApolloSdk).
 */
public class Toggle implements IToggle, IExperiment {

    private final boolean allow;
    private final JSONObject params;

    Toggle(boolean allow, JSONObject params) {
        this.allow = allow;
        this.params = params == null ? new JSONObject() : params;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    public boolean isAllow() {
        return allow;
    }

    @Override
    public IExperiment getExperiment() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.opt(key);
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Integer) {
                value = number.intValue();
            } else if (defaultValue instanceof Long) {
                value = number.longValue();
            } else if (defaultValue instanceof Float) {
                value = number.floatValue();
            } else if (defaultValue instanceof Double) {
                value = number.doubleValue();
            }
        }
        return (T) value;
    }
}
