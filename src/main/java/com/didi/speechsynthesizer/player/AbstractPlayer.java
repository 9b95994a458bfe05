/*
 * Base class for the players: it holds the state flags that subclasses and helper listeners read
 * and set. pause() and stop() only forward to setPaused and stopPlayback, which subclasses
 * override. As a result, stop() asks for an interrupting stop that sends no listener callback.
 */
package com.didi.speechsynthesizer.player;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.PcmSource;

public abstract class AbstractPlayer implements Player {
    protected boolean prepared;
    protected PlayerConfig config;
    public PlayerListener listener;
    public PcmSource dataSource;
    private static int stateCode = 3;
    /**
     * 播放线程是否已经流启动
     */
    protected boolean started = false;
    /**
     * 播放线程是否实际正在播放
     */
    protected boolean playing = false;
    protected boolean paused = false;
    protected boolean released = false;
    protected boolean stopped = false;
    /**
     * Volatile because the write-handler thread, the track's position callbacks and callers of
     * stop all read or set it.
     */
    protected volatile boolean finished = false;

    public static int getStateCode() {
        return stateCode;
    }

    @Override
    public void pause() {
        setPaused(true);
    }

    /**
     * 停止播放
     * 如果线程将要销毁，则请执行此方法，而不是{@link #pause()}
     * 此方法中会做一些释放的工作
     *
     * @see #stopPlayback(boolean, boolean)
     */
    @Override
    public void stop() {
        stopPlayback(true, false);
    }

    /**
     * 暂停播放（线程不会销毁）
     * 如果线程将要销毁，则请执行{@link #stop()}
     */
    @Deprecated
    protected void setPaused(boolean paused) {

    }

    /**
     * 停止播放<br/>
     * 如果{@code notifyListener == true}，则直接通知Listener我已停止<br/>
     *
     * @param isInterrupt    是否是主动中断
     * @param notifyListener 是否通知Listener
     * @see #stop()
     */
    @Deprecated
    protected void stopPlayback(boolean isInterrupt, boolean notifyListener) {

    }
}
