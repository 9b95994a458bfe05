/*
 * Supplies the audio recording config from the RecordServiceProvider returned by the SPI
 * ServiceLoader, and falls back to the default config otherwise.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 录音服务：交给注册的 RecordServiceProvider；没有时用默认配置
 */
public final class RecordService {

    private static final RecordService INSTANCE = new RecordService();

    private RecordService() {
    }

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public RecordServiceProvider.AudioRecordConfig getAudioRecordConfig() {
        RecordServiceProvider provider = ServiceLoader.load(RecordServiceProvider.class).get();
        RecordServiceProvider.AudioRecordConfig config = provider == null ? null : provider.getRecordConfig();
        // The default is used both when no provider is registered and when the provider returns a
        // null config.
        return config != null ? config : RecordServiceProvider.AudioRecordConfig.createDefault();
    }
}
