package com.didi.hawiinav.accessor;

/**
 * One navigation run, from its start to its end.
 */
public class NavSession {
    public final String sessionId;
    public final long startTime;

    public NavSession(String sessionId, long startTime) {
        this.sessionId = sessionId;
        this.startTime = startTime;
    }
}
