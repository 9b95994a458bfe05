/*
 * Bridges a raw RPC callback to an HttpResultCallback, passing success results and IO failures
 * straight to the listener on the thread that invoked the callback.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.HttpResultCallback;

import java.io.IOException;

class ResultForwarder implements com.didichuxing.foundation.rpc.RpcService.Callback {

    final PoiBaseApiImpl client;

    final HttpResultCallback listener;

    ResultForwarder(PoiBaseApiImpl client, HttpResultCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // The raw result is cast to HttpResultBase, so a result of any other type throws
        // ClassCastException here.
        deliverResult((HttpResultBase) result);
    }

    public void deliverResult(HttpResultBase result) {
        // A null listener drops both outcomes.
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
