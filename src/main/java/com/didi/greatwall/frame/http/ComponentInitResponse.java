/*
 * Init reply: the shared code and message plus the components to run.
 */
package com.didi.greatwall.frame.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 组件流程的初始化数据：依次执行的组件
 */
public class ComponentInitResponse extends BaseData {
    @SerializedName("components")
    public List<ComponentData> components;
}
