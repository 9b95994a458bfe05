/*
 * Host side of the bridge: runs script, sends messages and exposes runtime info.
 */
package com.didi.onehybrid.jsbridge;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

/**
 * 承载网页的宿主：执行脚本、向网页发消息
 */
public interface WebViewHost {
    FusionRuntimeInfo getRuntimeInfo();

    void executeScript(String script);

    void sendMessage(ArgsBuilder args);
}
