/*
 * Reply that adds a Gson-parsed data payload of type T to BaseNetResponse's errno and message.
 */
package com.didi.greatwall.frame.http;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 接口返回：errno 与数据
 */
public class GreatWallResponse<T> extends BaseNetResponse {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
