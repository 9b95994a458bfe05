/*
 * Runs the network side of a component flow. A Task from newTask carries the caller's result and
 * sync-failure listeners. requestInitData fetches the init data, whose reply goes to a
 * ComponentInitCallback. sync posts each component's JSON to the sync API with a
 * ComponentSyncCallback that gets the component and its index. onComponentSynced counts confirmed
 * syncs per task and logs them through the loader's shared logger.
 */
package com.didi.greatwall.frame.component;

import android.content.Context;

import com.didi.greatwall.callback.ComponentResultListener;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentData;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.sdk.business.api.Logger;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件流程：取初始化数据，各组件完成后把数据同步到服务端，结果交给调用方
 */
public class ComponentLoader {

    static final String API_INIT = "greatwall/init";
    static final String API_SYNC = "greatwall/sync";

    final Log logger = new Log();
    final Map<String, JSONObject> syncedData = new HashMap<>();

    /**
     * 取初始化数据的结果
     */
    public interface InitCallback {
        void onInitSuccess(ComponentInitResponse response);

        void onInitFailure(int code, JSONObject data);
    }

    /**
     * 同步失败
     */
    public interface SyncListener {
        void onSyncFailed();
    }

    static final class Log {
        void log(String msg) {
            Logger.getInstance().info("GreatWall", msg);
        }
    }

    public Task newTask(ComponentResultListener resultCallback, SyncListener syncListener) {
        return new Task(resultCallback, syncListener);
    }

    /**
     * A null callback drops the result silently, so callers may pass no listener.
     */
    void notifyResult(ComponentResultListener callback, int code, JSONObject data) {
        if (callback != null) {
            callback.onReport(code, data);
        }
    }

    public final class Task {
        final ComponentLoader outer = ComponentLoader.this;
        final ComponentResultListener resultCallback;
        final SyncListener syncListener;
        int retryCount;
        /**
         * Counted per task, not per loader, so each new Task starts again at zero.
         */
        private int syncedCount;

        Task(ComponentResultListener resultCallback, SyncListener syncListener) {
            this.resultCallback = resultCallback;
            this.syncListener = syncListener;
        }

        /**
         * The callback also gets this task, the context and the same params; params reach the
         * server as String.valueOf text of each key and value.
         */
        public void requestInitData(Context context, Map params, InitCallback callback) {
            // The anonymous TypeToken subclass keeps the full generic type
            // GreatWallResponse<ComponentInitResponse> at runtime, so Gson can parse the typed
            // data field.
            GreatWallHttp.request(API_INIT, params, new TypeToken<GreatWallResponse<ComponentInitResponse>>() {
            }, new ComponentInitCallback(this, callback, context, params));
        }

        /**
         * 把组件的数据同步到服务端
         */
        public void sync(ComponentData component, JSONObject json, int index) {
            Map<String, String> params = new HashMap<>();
            params.put("comp_id", component.getId());
            // String.valueOf turns a null json into the text "null" rather than failing.
            params.put("data", String.valueOf(json));
            GreatWallHttp.requestData(API_SYNC, params, BaseData.class, new ComponentSyncCallback(this, json, component, index));
        }

        void onComponentSynced(int index, JSONObject json) {
            // Grows by one on each call, even if the same index is reported twice.
            syncedCount++;
            outer.logger.log("component " + index + " synced, " + syncedCount + " in all");
        }
    }
}
