/*
 * Wraps NetRequest for the component-flow APIs and sorts reply codes into success, retry or fail.
 * Both helpers turn parameters into a String map and adapt NetRequest's callback to an
 * RpcService.Callback. requestData sends every error to onFailure. request sends only errno -1 to
 * onFailure and delivers other errors to onSuccess as an empty GreatWallResponse with that errno
 * and message, so callers must check errno even on success.
 */
package com.didi.greatwall.frame.http;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 组件流程的接口：经请求助手请求，带着 errno 的返回交给 onSuccess，网络失败交给 onFailure
 */
public final class GreatWallHttp {

    /**
     * Outcome a caller takes from a reply code.
     */
    public enum HttpAction {
        SUCCESS, RETRY, FAIL
    }

    // 服务繁忙，可以重试
    private static final int CODE_BUSY = 100;

    private GreatWallHttp() {
    }

    public static HttpAction getResponseAction(int errno) {
        // Example: 0 gives SUCCESS, 100 gives RETRY, and any other value, negatives included,
        // gives FAIL.
        return errno == 0 ? HttpAction.SUCCESS : errno == CODE_BUSY ? HttpAction.RETRY : HttpAction.FAIL;
    }

    public static HttpAction getCodeAction(int code) {
        // Applies the errno mapping to BaseData's code field as well.
        return getResponseAction(code);
    }

    /**
     * Null keys or values become "null", and keys equal as text overwrite each other.
     */
    private static Map<String, String> query(Map<?, ?> params) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            query.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return query;
    }

    /**
     * 只要数据：成功时交给 onSuccess 的是返回的 data，其余交给 onFailure
     */
    @SuppressWarnings("unchecked")
    public static void requestData(String api, Map<?, ?> params, Class<? extends BaseData> dataType,
                                   RpcService.Callback callback) {
        NetRequest.get(api, query(params), dataType, new NetRequestCallback<Object>() {
            @Override
            public void onReceiveResponse(String id, Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // The caller gets only an IOException whose message joins errno and errmsg, e.g.
                // errno 5 with errmsg x gives "5 x".
                callback.onFailure(new IOException(response.getErrno() + " " + response.getErrmsg()));
            }
        });
    }

    public static <T> void request(String api, Map<?, ?> params, TypeToken<GreatWallResponse<T>> type,
                                   RpcService.Callback callback) {
        Type responseType = type.getType();
        NetRequest.get(api, query(params), responseType, new NetRequestCallback<GreatWallResponse<T>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onReceiveResponse(String id, GreatWallResponse<T> response) {
                callback.onSuccess(response);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onReceiveError(String id, BaseNetResponse response) {
                // -1 is treated as a transport failure; any other errno is delivered as a reply.
                if (response.getErrno() == -1) {
                    callback.onFailure(new IOException(response.getErrmsg()));
                } else {
                    // The data field stays null in this built reply.
                    GreatWallResponse<T> failed = new GreatWallResponse<>();
                    failed.setErrno(response.getErrno());
                    failed.setErrmsg(response.getErrmsg());
                    callback.onSuccess(failed);
                }
            }
        });
    }
}
