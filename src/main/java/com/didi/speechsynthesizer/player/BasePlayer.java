/*
 * Adds to AbstractPlayer a public segment queue and two protected state flags for subclasses.
 */
package com.didi.speechsynthesizer.player;

import com.didi.speechsynthesizer.data.SpeechDataQueue;

/**
 * 分段播放器的基类：数据来自 SpeechDataQueue
 */
public abstract class BasePlayer extends AbstractPlayer {

    public SpeechDataQueue dataSource;
    // 已开始且未停止
    protected boolean active;
    // 正在等待新数据
    protected boolean waitingForData;
}
