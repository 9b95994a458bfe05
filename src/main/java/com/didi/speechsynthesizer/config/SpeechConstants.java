/*
 * Holds the default connection and read timeouts and the error codes used when synthesis fails.
 */
package com.didi.speechsynthesizer.config;

public final class SpeechConstants {

    public static final int DEFAULT_CONNECTION_TIMEOUT = 10_000;
    public static final int DEFAULT_SO_TIMEOUT = 10_000;
    // 服务端错误码加上它作为回调的错误码
    public static final int SERVER_ERROR_START = 5000;
    // 请求失败
    public static final int ERROR_REQUEST_FAILED = 3003;

    private SpeechConstants() {
    }
}
