/*
 * Checks that JS callbacks and messages reach a fake web view host and that the host's runtime
 * info records each one.
 */
package com.didi.onehybrid.jsbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class JsBridgeTest {

    private final FusionRuntimeInfo runtime = new FusionRuntimeInfo();
    private final List<String> sent = new ArrayList<>();
    /**
     * A fake host that stores every script and message text, in order, in sent.
     */
    private final WebViewHost host = new WebViewHost() {
        @Override
        public FusionRuntimeInfo getRuntimeInfo() {
            return runtime;
        }

        @Override
        public void executeScript(String script) {
            sent.add(script);
        }

        @Override
        public void sendMessage(ArgsBuilder args) {
            sent.add(args.toString());
        }
    };

    @Test
    public void callbacksAndMessagesReachTheHostAndAreRecorded() {
        // Callback id 7 with arguments "ok" and 1 becomes one script string with a 0 before the
        // JSON-encoded arguments.
        new JsCallbackInvoker(host, 7, "onPay").call("ok", 1);
        new JsMessageSender(host, "refresh", "page").call("a", 2);
        assertEquals(List.of("javascript:DidiJSBridge.callback(7, 0 ,\"ok\",1);", "{\"name\":\"refresh\",\"args\":[\"a\",2]}"), sent);
        // Each recorded entry pairs a name with the exact text that was sent: the callback name
        // for the script, the third constructor argument for the message.
        assertArrayEquals(new String[]{"onPay", sent.get(0)}, runtime.getCallbacks().get(0));
        assertArrayEquals(new String[]{"page", sent.get(1)}, runtime.getCallbacks().get(1));
    }
}
