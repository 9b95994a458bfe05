package com.didi.map.sdk.assistant.net.action;

/**
 * Result of an action the assistant executed.
 */
public class ActionResult {
}
