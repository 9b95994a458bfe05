/*
 * Keeps a component's id, source, base parameters and collected results for one run. execute pairs
 * the caller's listener with this executor in an Execution and returns a ComponentReportCallback
 * built on it as the listener to use, while putResult fills the results map that run shares.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.callback.ComponentResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 执行一个组件：收集结果，组件结束时上报事件并把结果交给调用方
 */
public class ComponentExecutor {

    final Map<String, Object> baseParams = new HashMap<>();
    final Map<String, Object> results = new HashMap<>();
    final String componentId;
    final String source;

    public ComponentExecutor(String componentId, String source) {
        this.componentId = componentId;
        this.source = source;
    }

    public void putResult(String key, Object value) {
        // A repeated key replaces the earlier value; HashMap accepts null keys and values.
        results.put(key, value);
    }

    /**
     * 结果已交给调用方，执行结束
     */
    void finish() {
    }

    /**
     * 组件的结果监听，交给 listener
     */
    public ComponentResultListener execute(ComponentResultListener listener) {
        return new ComponentReportCallback(new Execution(listener));
    }

    final class Execution {
        /**
         * Exposes the enclosing executor, so code holding only the Execution can reach its results
         * and ids.
         */
        final ComponentExecutor outer = ComponentExecutor.this;
        final ComponentResultListener listener;

        Execution(ComponentResultListener listener) {
            this.listener = listener;
        }
    }
}
