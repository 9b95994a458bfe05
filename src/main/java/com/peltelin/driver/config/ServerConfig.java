package com.peltelin.driver.config;

/**
 * 服务端相关配置
 */
public final class ServerConfig {

    private static final ServerConfig INSTANCE = new ServerConfig();

    // 服务器时间与本机时间之差（秒），未与服务器校时前为0
    private long timeOffsetSeconds;

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public long getTimeOffsetSeconds() {
        return timeOffsetSeconds;
    }
}
