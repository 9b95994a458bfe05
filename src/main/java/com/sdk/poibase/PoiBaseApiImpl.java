/*
 * Sends POI requests as GETs through NetRequest and parses replies as HttpResultBase. Both
 * outcomes go to a per-request ResultForwarder built from this instance and the caller's callback.
 * getInstance keeps one shared instance unless the caller asks for a replacement.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.HttpResultCallback;

import java.io.IOException;
import java.util.Map;

/**
 * POI 服务：经请求助手访问 POI 接口，结果经 ResultForwarder 交给调用方
 */
public final class PoiBaseApiImpl implements PoiBaseApi {

    private static PoiBaseApiImpl instance;

    private PoiBaseApiImpl() {
    }

    /**
     * overrideOld 为 true 时换成新的实例
     */
    public static synchronized PoiBaseApiImpl getInstance(Context context, boolean overrideOld) {
        // The context argument is unused. overrideOld set to true always builds a fresh instance,
        // while earlier holders keep the old one.
        if (instance == null || overrideOld) {
            instance = new PoiBaseApiImpl();
        }
        return instance;
    }

    @Override
    public void request(String api, Map<String, String> params, HttpResultCallback callback) {
        ResultForwarder forwarder = new ResultForwarder(this, callback);
        NetRequest.get(api, params, HttpResultBase.class, new NetRequestCallback<HttpResultBase>() {
            @Override
            public void onReceiveResponse(String id, HttpResultBase response) {
                forwarder.onSuccess(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // Errors become an IOException whose message is errno and errmsg joined by a
                // space; for example, errno 100 with "busy" gives "100 busy".
                forwarder.onFailure(new IOException(response.getErrno() + " " + response.getErrmsg()));
            }
        });
    }
}
