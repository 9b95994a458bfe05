package com.didi.map.sdk.assistant.net.action;

/**
 * Result of an action the assistant executed.
 */
public class ActionResult {
    public final String action;
    public final int code;
    public final String message;

    public ActionResult(String action, int code, String message) {
        this.action = action;
        this.code = code;
        this.message = message;
    }
}
