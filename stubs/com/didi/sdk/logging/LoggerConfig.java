package com.didi.sdk.logging;

import com.didi.sdk.logging.util.Supplier;

/**
 * Stand-in for the logging SDK's configuration (see LoggerFactory).
 */
public final class LoggerConfig {

    String uploadUrl;
    long totalFileSize;
    long maxFileSize;
    boolean fileLogEnabled;
    boolean logcatEnabled;
    String appVersion;
    String channel;
    Supplier<String> uidSupplier;
    Supplier<String> phoneSupplier;

    private LoggerConfig() {
    }

    public static final class Builder {

        private final LoggerConfig config = new LoggerConfig();

        public Builder setUploadUrl(String uploadUrl) {
            config.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setTotalFileSize(long totalFileSize) {
            config.totalFileSize = totalFileSize;
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            config.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setFileLogEnabled(boolean enabled) {
            config.fileLogEnabled = enabled;
            return this;
        }

        public Builder setLogcatEnabled(boolean enabled) {
            config.logcatEnabled = enabled;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setUidSupplier(Supplier<String> supplier) {
            config.uidSupplier = supplier;
            return this;
        }

        public Builder setPhoneSupplier(Supplier<String> supplier) {
            config.phoneSupplier = supplier;
            return this;
        }

        public LoggerConfig build() {
            return config;
        }
    }
}
