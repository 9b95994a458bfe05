/*
 * Plays raw voice data with a new PcmDataPlayer per call and tracks each player by an increasing
 * task id. The players and listeners maps are keyed by that id and guarded by the TTService
 * monitor. An entry is added in playTts and removed when its player reports a stop, whether
 * playback ended or cancelTts stopped it. The caller's Listener gets onStart when playback begins
 * and onFinish when the entry is removed.
 */
package com.didi.sdk.business.api;

import android.util.SparseArray;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioSegment;
import com.didi.speechsynthesizer.data.SpeechDataQueue;
import com.didi.speechsynthesizer.player.AbstractPlayer;
import com.didi.speechsynthesizer.player.PcmDataPlayer;
import com.didi.speechsynthesizer.player.PlayerListener;

/**
 * 播放语音数据（16kHz、单声道、16位PCM），每次播放得到一个任务号
 */
public final class TTService {

    private static final TTService INSTANCE = new TTService();

    private final SparseArray<PcmDataPlayer> players = new SparseArray<>();
    private final SparseArray<TaskListener> listeners = new SparseArray<>();
    /**
     * Pre-incremented in playTts, so the first task id is 1 and each later call gets the next
     * number.
     */
    private int lastTaskId;

    private TTService() {
    }

    public static TTService getInstance() {
        return INSTANCE;
    }

    public synchronized int playTts(byte[] voiceData, int priority, TTServiceProvider.Listener listener,
                                    String msgId, String extInfo) {
        int taskId = ++lastTaskId;
        SpeechDataQueue data = new SpeechDataQueue();
        data.add(new AudioSegment(voiceData, -voiceData.length));
        data.finish();
        TaskListener taskListener = new TaskListener(taskId, listener);
        PcmDataPlayer player = new PcmDataPlayer(data, new PlayerConfig(), taskListener);
        // Registered before play, so a stop reported while play runs still finds the entry and
        // removes it.
        players.put(taskId, player);
        listeners.put(taskId, taskListener);
        player.play();
        return taskId;
    }

    /**
     * 停止播报；被取消的任务也算结束
     */
    public void cancelTts(int taskId) {
        PcmDataPlayer player;
        TaskListener listener;
        // Looked up under the lock, then stopped outside it, so the player and the caller's
        // listener are not invoked while this method holds the monitor.
        synchronized (this) {
            player = players.get(taskId);
            listener = listeners.get(taskId);
        }
        // Unknown or already finished ids are ignored.
        if (player != null) {
            player.stop();
            // Calling onStopped directly removes the entry and fires onFinish for the cancelled
            // task.
            listener.onStopped(player);
        }
    }

    /**
     * Bridges one task's player events to the caller's Listener, adding the task id; only the
     * playing and stopped events are forwarded.
     */
    private final class TaskListener implements PlayerListener {
        private final int taskId;
        private final TTServiceProvider.Listener listener;

        TaskListener(int taskId, TTServiceProvider.Listener listener) {
            this.taskId = taskId;
            this.listener = listener;
        }

        @Override
        public void onStarted(AbstractPlayer player) {
        }

        @Override
        public void onStopped(AbstractPlayer player) {
            // Removes the entry under the same monitor as playTts and cancelTts; the caller's
            // onFinish then runs after the lock is released.
            synchronized (TTService.this) {
                players.remove(taskId);
                listeners.remove(taskId);
            }
            listener.onFinish(taskId);
        }

        @Override
        public void onPaused(AbstractPlayer player) {
        }

        @Override
        public void onPlaying(AbstractPlayer player) {
            listener.onStart(taskId);
        }

        @Override
        public void onPlayPosition(AbstractPlayer player, int position) {
        }

        @Override
        public void onDataWritten(AbstractPlayer player, byte[] data, int pos) {
        }

        @Override
        public void onStateChanged(AbstractPlayer player) {
        }
    }
}
