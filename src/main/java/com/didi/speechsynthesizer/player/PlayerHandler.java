/*
 * Runs on the PlayerThread looper and drives playback as a loop of two commands. Command 0 polls
 * the data queue every 20 ms while it is empty but unfinished, telling the listener once when a
 * playing stream starts waiting. When data arrives, it hands off to command 2 unless the player is
 * stopped or paused. Command 2 takes the next segment, has the player write and play it, and falls
 * back to command 0 if the queue is empty. After each file, the next command 2 comes from
 * CompletionListener.
 */
package com.didi.speechsynthesizer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayerHandler extends Handler {
    final MediaFilePlayer.PlayerThread thread;

    PlayerHandler(MediaFilePlayer.PlayerThread thiz, Looper looper) {
        super(looper);
        this.thread = thiz;
    }

    @Override
    public void handleMessage(Message message) {
        byte[] data;
        switch (message.what) {
            case 0:
                if (!this.thread.player.dataSource.hasData()) {
                    if (!this.thread.player.dataSource.isFinished()) {
                        try {
                            // Sleeping blocks this looper, which spaces the reposted command 0 by
                            // 20 ms; an interrupt only logs.
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            SpeechLogger.logD("cancel wait package");
                        }
                        if (this.thread.player.playing && !this.thread.player.waitingForData) {
                            this.thread.player.waitingForData = true;
                            this.thread.player.listener.onStateChanged(this.thread.player);
                        }
                        SpeechLogger.logV("wait for new data...");
                        this.thread.player.sendCommand(0);
                        break;
                    }
                    SpeechLogger.logD("no more data");
                    // With the queue finished and empty, this stops only a player that is not
                    // playing; a playing one is stopped by CompletionListener after its last file.
                    if (!this.thread.player.playing && this.thread.player.active) {
                        this.thread.player.stopPlayback(true, true);
                        break;
                    }
                } else if (!(this.thread.player.stopped || this.thread.player.paused)) {
                    if (this.thread.player.waitingForData) {
                        this.thread.player.listener.onStarted(this.thread.player);
                        this.thread.player.waitingForData = false;
                    }
                    this.thread.player.sendCommand(2);
                    break;
                }
                break;
            case 2:
                if (this.thread.player.paused) {
                    break;
                }
                if (this.thread.player.dataSource.hasData()) {
                    com.didi.speechsynthesizer.data.AudioSegment seg = this.thread.player.dataSource.nextSegment();
                    this.thread.player.dataLength = Math.abs(seg.length);
                    data = seg.data;
                    if (this.thread.player.dataSource.isFinished()) {
                        SpeechLogger.logD("all data enqueued");
                        // An empty final segment stops at once, while a non-empty final one still
                        // plays below.
                        if (data.length == 0) {
                            this.thread.player.stopPlayback(false, true);
                        }
                    }
                    if (data.length > 0) {
                        // A parameter value of "3" writes the segment bytes as they are; any other
                        // value adds the CAF header first.
                        if (this.thread.player.config.getParams().get("").equals("3")) {
                            this.thread.player.writeAndPlay(data);
                        } else {
                            this.thread.player.writePcm(data);
                        }
                        SpeechLogger.logD("player playing");
                    }
                    break;
                }
                this.thread.player.sendCommand(0);
                break;
        }
        super.handleMessage(message);
    }
}
