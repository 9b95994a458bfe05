/*
 * Gson model of the code and message fields that replies carry.
 */
package com.didi.greatwall.frame.http;

import com.google.gson.annotations.SerializedName;

/**
 * 接口数据的公共部分
 */
public class BaseData {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
}
