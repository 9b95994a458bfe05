/*
 * Forwards a call's arguments through the host as a message named by name, then logs the built
 * arguments' text in the runtime info under target rather than name.
 */
package com.didi.onehybrid.jsbridge;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class JsMessageSender implements JsCallable {

    private String name;
    private WebViewHost host;
    private String target;
    private FusionRuntimeInfo runtimeInfo;

    public JsMessageSender(WebViewHost host, String name, String target) {
        this.name = name;
        this.host = host;
        this.target = target;
        runtimeInfo = host.getRuntimeInfo();
    }

    @Override
    public void call(Object... objects) {
        ArgsBuilder argsBuilder = new ArgsBuilder();
        argsBuilder.setName(name);
        argsBuilder.append(objects);
        host.sendMessage(argsBuilder);
        // The record follows the send and uses the same builder's text.
        runtimeInfo.recordCallback(target, argsBuilder.toString());
    }
}
