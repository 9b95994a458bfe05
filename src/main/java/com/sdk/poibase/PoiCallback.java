/*
 * Adapts the RPC callback to abstract handleSuccess and handleFailure methods that subclasses
 * implement; onSuccess and onFailure pass their argument straight through.
 */
package com.sdk.poibase;

import java.io.IOException;

/**
 * 回调结果类
 * @param <T> 泛型（请求的结果）
 */
public abstract class PoiCallback<T> implements com.didichuxing.foundation.rpc.RpcService.Callback<T> {

    @Override
    public void onSuccess(T response) {
        handleSuccess(response);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleSuccess(T ret);

    public abstract void handleFailure(IOException e);

}
