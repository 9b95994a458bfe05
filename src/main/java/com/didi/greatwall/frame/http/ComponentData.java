/*
 * Gson model of one flow component, known by its id.
 */
package com.didi.greatwall.frame.http;

import com.google.gson.annotations.SerializedName;

/**
 * 流程中的一个组件
 */
public class ComponentData {
    @SerializedName("id")
    private String id;

    /**
     * No-arg constructor lets Gson create it; id then comes from the JSON.
     */
    public ComponentData() {
    }

    public ComponentData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
