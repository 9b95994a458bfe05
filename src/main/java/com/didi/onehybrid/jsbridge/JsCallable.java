/*
 * Entry point for native code to call the page with any arguments.
 */
package com.didi.onehybrid.jsbridge;

/**
 * 从原生调用网页
 */
public interface JsCallable {
    void call(Object... objects);
}
