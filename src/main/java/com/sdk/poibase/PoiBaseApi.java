package com.sdk.poibase;

import com.sdk.poibase.model.HttpResultCallback;

import java.util.Map;

/**
 * POI 服务
 */
public interface PoiBaseApi {

    /**
     * 请求 POI 接口 api，结果交给 callback
     */
    void request(String api, Map<String, String> params, HttpResultCallback callback);
}
