/*
 * Singleton reporting the server-to-local clock offset in seconds; the offset is always 0, so
 * adding it leaves local time unchanged.
 */
package com.peltelin.driver.config;

/**
 * 服务端相关配置
 */
public final class ServerConfig {

    private static final ServerConfig INSTANCE = new ServerConfig();

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 服务器时间与本机时间之差（秒）：服务器时间即本机时间
     */
    public long getTimeOffsetSeconds() {
        return 0;
    }
}
