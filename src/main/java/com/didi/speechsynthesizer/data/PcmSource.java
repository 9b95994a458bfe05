/*
 * Lets a player poll for PCM chunks and find out when the input is used up.
 */
package com.didi.speechsynthesizer.data;

/**
 * 播放器读取的PCM
 */
public interface PcmSource {
    /**
     * 已全部取完
     */
    boolean isEnd();

    /**
     * 有可取的数据
     */
    boolean isReady();

    PcmChunk nextChunk();
}
