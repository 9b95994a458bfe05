/*
 * Turns a call's arguments into a JavaScript callback script for one callback id, runs it in the
 * host's web view, and logs the script in the runtime info taken from the host when constructed.
 */
package com.didi.onehybrid.jsbridge;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class JsCallbackInvoker implements JsCallable {

    private static final String CALLBACK_FORMAT = "javascript:%s.callback(%d, %d %s);";
    private final String bridgeName;
    private final Integer callbackId;
    private String callbackName;
    private WebViewHost webViewHost;
    private FusionRuntimeInfo runtimeInfo;

    public JsCallbackInvoker(WebViewHost host, Integer callbackId,
                             String callbackName) {
        this.webViewHost = host;
        this.bridgeName = "DidiJSBridge";
        this.callbackId = callbackId;
        this.callbackName = callbackName;
        runtimeInfo = host.getRuntimeInfo();
    }

    @Override
    public void call(Object... objects) {
        // Each argument is prefixed with a comma; strings are wrapped in double quotes
        StringBuilder param = new StringBuilder();
        for (Object p : objects) {
            param.append(",");
            // A null argument is not a String, so it is written unquoted and becomes the
            // JavaScript value null.
            boolean isString = p instanceof String;
            if (isString) param.append("\"");
            param.append(String.valueOf(p));
            if (isString) param.append("\"");
        }
        // With callback id 7 and arguments "ok" and 3, the script is
        // javascript:DidiJSBridge.callback(7, 0 ,"ok",3); the second number is always 0.
        String script = String.format(CALLBACK_FORMAT, bridgeName, callbackId, 0, param.toString());
        webViewHost.executeScript(script);
        runtimeInfo.recordCallback(callbackName, script);
    }

}
