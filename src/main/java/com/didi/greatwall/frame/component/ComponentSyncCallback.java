/*
 * Handles the reply to syncing one component's data to the server. On success, the component's
 * JSON is stored in the shared syncedData map under the component id, but only if it has at least
 * one key. The task is then told that the component at this index finished. On transport failure,
 * the sync listener is notified and the result callback receives code 4.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentData;

import java.io.IOException;

import org.json.JSONObject;

class ComponentSyncCallback implements com.didichuxing.foundation.rpc.RpcService.Callback {
    final ComponentLoader.Task task;
    final JSONObject json;
    final ComponentData componentData;
    final int index;

    ComponentSyncCallback(ComponentLoader.Task task, JSONObject json, ComponentData componentData, int index) {
        this.task = task;
        this.json = json;
        this.componentData = componentData;
        this.index = index;
    }

    @Override
    public void onSuccess(Object value) {
        handleSyncSuccess((BaseData) value);
    }

    public void handleSyncSuccess(BaseData response) {
        task.outer.logger.log("sync to server success,value = " + response);
        // only non-empty data is kept
        if (json != null && json.keys().hasNext()) {
            task.outer.syncedData.put(componentData.getId(), json);
        }
        // Runs even for null or empty JSON, so the task advances whether or not anything was
        // stored.
        task.onComponentSynced(index, json);
    }

    @Override
    public void onFailure(IOException exception) {
        task.outer.logger.log("sync to server fail,exception = " + exception);
        task.syncListener.onSyncFailed();
        task.outer.notifyResult(task.resultCallback, 4, null);
    }
}
