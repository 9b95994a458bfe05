/*
 * Singleton holding an int bitmask where flags can be set but never cleared; both methods are
 * synchronized.
 */
package com.didi.sdk.foundation.tools;

/**
 * 工具服务：页面标记位
 */
public final class ToolsService {

    private static final ToolsService INSTANCE = new ToolsService();

    private int flags;

    private ToolsService() {
    }

    public static ToolsService getInstance() {
        return INSTANCE;
    }

    public synchronized void setFlag(int flag) {
        flags |= flag;
    }

    public synchronized boolean hasFlag(int flag) {
        // Any shared bit counts: after setFlag(1) and setFlag(4), flags is 5, so hasFlag(6) is
        // true and hasFlag(2) false.
        return (flags & flag) != 0;
    }
}
