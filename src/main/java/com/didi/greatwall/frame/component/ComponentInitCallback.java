/*
 * Handles the reply to a component-init RPC request. The envelope errno is mapped first; if it
 * maps to SUCCESS, the payload's own code is mapped as well, and only when both succeed does the
 * init callback receive the data. A RETRY at either level re-issues the request through the task,
 * using the task's shared retryCount, so the limit applies across the whole chain of re-sent
 * requests. Transport failures, exceptions and any other outcome report failure code 4.
 */
package com.didi.greatwall.frame.component;

import android.content.Context;

import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;

import java.io.IOException;
import java.util.Map;

class ComponentInitCallback implements com.didichuxing.foundation.rpc.RpcService.Callback {
    final ComponentLoader.Task task;
    final ComponentLoader.InitCallback callback;
    final Context context;
    final Map params;

    ComponentInitCallback(ComponentLoader.Task task, ComponentLoader.InitCallback callback, Context context, Map params) {
        this.task = task;
        this.callback = callback;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onSuccess(Object value) {
        // The cast happens outside handleResponse's try block, so a reply of another type escapes
        // as a ClassCastException rather than becoming code 4.
        handleResponse((GreatWallResponse) value);
    }

    public void handleResponse(GreatWallResponse<ComponentInitResponse> resp) {
        task.outer.logger.log("init component data onSuccess,value = " + resp);
        try {
            GreatWallHttp.HttpAction action = GreatWallHttp.getResponseAction(resp.getErrno());
            if (action == GreatWallHttp.HttpAction.SUCCESS) {
                ComponentInitResponse initData = resp.getData();
                // If getData() returns null, reading code throws; the catch below turns that into
                // code 4.
                action = GreatWallHttp.getCodeAction(initData.code);
                if (action == GreatWallHttp.HttpAction.SUCCESS) {
                    callback.onInitSuccess(initData);
                } else if (action == GreatWallHttp.HttpAction.RETRY && task.retryCount++ < 2) {
                    // the request is retried at most twice
                    task.requestInitData(context, params, callback);
                } else {
                    if (callback != null) {
                        callback.onInitFailure(4, null);
                    }
                }
            } else if (action == GreatWallHttp.HttpAction.RETRY && task.retryCount++ < 2) {
                task.requestInitData(context, params, callback);
            } else {
                if (callback != null) {
                    callback.onInitFailure(4, null);
                }
            }
        } catch (Exception e) {
            // Every exception inside the handler, including one raised by onInitSuccess itself,
            // ends here as code 4.
            callback.onInitFailure(4, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException exception) {
        task.outer.logger.log("init component data onFailure,exception = " + exception);
        if (callback != null) {
            callback.onInitFailure(4, null);
        }
    }
}
