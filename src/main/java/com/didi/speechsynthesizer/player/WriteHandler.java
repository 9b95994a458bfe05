/*
 * Runs on PcmDataPlayer's play thread and drives its write loop; each message 2 does one step. A
 * step first resends pending bytes. Once finished, it writes a silent buffer and drops queued
 * requests. At the end of the source it sets finished and places the end marker; if the source is
 * not ready it sleeps 20 ms and retries; otherwise it writes the next chunk. Steps that leave work
 * reposts via postWriteRequest. The end marker later triggers PcmPositionListener, which stops the
 * player.
 */
package com.didi.speechsynthesizer.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.PcmChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class WriteHandler extends Handler {
    final PcmDataPlayer.PlayThread playThread;

    WriteHandler(PcmDataPlayer.PlayThread playThread, Looper looper) {
        super(looper);
        this.playThread = playThread;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // While paused, nothing is written or reposted, so the loop stays idle until
                // play() posts a new request.
                if (playThread.owner.paused) {
                    return;
                }
                if (playThread.owner.pendingData != null) {
                    // The leftover bytes are cloned before writing, because writeData replaces
                    // pendingData with the unwritten tail or null.
                    byte[] buf = playThread.owner.pendingData.clone();
                    writeData(buf);
                    return;
                }

                // Runs when a request arrives after finished is set, for example one posted by a
                // resume once the end of the source was reached.
                if (playThread.owner.finished && playThread.owner.audioTrack != null) {
                    // consume remain data in audiotrack
                    SpeechLogger.logV("write empty: " + playThread.owner.bufferSize);
                    try {
                        playThread.owner.audioTrack.write(new byte[playThread.owner.bufferSize], 0, playThread.owner.bufferSize);
                    } catch (Exception e) {
                    }
                    // drop all pending write requests
                    this.removeCallbacksAndMessages(null);
                    return;
                }
            /*
			* 全部执行完毕 终止播放
			* */
                if (playThread.owner.dataSource.isEnd()) {
                    SpeechLogger.logD("no more data, will stop");
                    playThread.owner.finished = true;
                    try {
                        if (playThread.owner.totalBytes == 0) {
                            // nothing was written, prime the track so the marker is still reached
                            primeTrack();
                        } else {
                            synchronized (playThread.owner.lock) {
                                if (playThread.owner.audioTrack != null) {
                                    // The marker counts frames, at 2 bytes per 16-bit mono frame:
                                    // 32000 bytes written gives marker 16000, one second at 16
                                    // kHz.
                                    playThread.owner.audioTrack.setNotificationMarkerPosition(playThread.owner.totalBytes / 2);
                                }
                            }
                        }
                    } catch (Exception e) {
                        //  if player was stopped, exception occurs and we will stop now already
                    }
                    return;
                }

                if (!playThread.owner.dataSource.isReady()) {
                    try {
                        // Polls every 20 ms; an interrupt is only logged, and the retry is still
                        // posted.
                        Thread.sleep(20);
                    } catch (InterruptedException e1) {
                        SpeechLogger.logD("cancel wait package");
                    }
                    playThread.owner.postWriteRequest();
                    return;
                }

                // paused is checked again because setPaused can change it from another thread
                // after the check at the top.
                if (!playThread.owner.paused) {
                    try {
                        // Starts the track on the first chunk and sends onPlaying once; later
                        // calls do nothing.
                        playThread.owner.startPlayback();
                        PcmChunk pcmChunk = playThread.owner.dataSource.nextChunk();
                        // The count grows before the write, so bytes left pending after a partial
                        // write are already included in the marker.
                        playThread.owner.totalBytes += pcmChunk.data.length;
                        playThread.owner.dataPosition = pcmChunk.offset;
                        writeData(pcmChunk.data);
                    } catch (Exception e) {
                        //  if player was stopped,   exception occurs and we will stop now already
                    }
                }
        }
    }

    /**
     * If paused, the whole buffer becomes pendingData and no request is posted; a resume through
     * play() posts one, and the top of handleMessage resends the buffer.
     */
    private void writeData(byte[] data) {
        if (playThread.owner.paused) {
            playThread.owner.pendingData = data;
            SpeechLogger.logE("track paused");
            return;
        }

        try {
            int writen = playThread.owner.audioTrack.write(data, 0, data.length);
            SpeechLogger.logD("audioTrackManager--==" + data.length + "the write data==" + writen + "==play==" + playThread.owner.audioTrack.getPlaybackHeadPosition());
            playThread.owner.listener.onDataWritten(playThread.owner, data, writen);
            // Example: if the track takes 1200 of 3200 bytes, the last 2000 bytes become
            // pendingData. A negative result is treated as 0, so all 3200 bytes are kept.
            if (writen < data.length) {
                if (writen < 0) {
                    SpeechLogger.logW("track.write ret < 0(" + writen);
                    writen = 0;
                }
                playThread.owner.pendingData = new byte[data.length - writen];
                System.arraycopy(data, writen, playThread.owner.pendingData, 0, data.length - writen);
                SpeechLogger.logE("not write all, remain: " + playThread.owner.pendingData.length);
            } else {
                playThread.owner.pendingData = null;
            }
            SpeechLogger.logD("onNewDataArrive-----==" + data.length);

            // The next request is posted after full and partial writes alike; an exception skips
            // it, which ends the loop.
            playThread.owner.postWriteRequest();
        } catch (Exception e) {
            //  if player was stopped, exception occurs and we will stop now already
        }
    }

    /**
     * prime track play: 播放一段静音并把标记设为 1，使 OnMarkerReachedListener 仍能收到通知
     */
    private void primeTrack() {
        // Held under lock so stopPlayback cannot release the track partway. The marker is set to
        // frame 1 before the silent buffer is written, so the first frame played passes it.
        synchronized (playThread.owner.lock) {
            if (playThread.owner.audioTrack != null) {
                playThread.owner.audioTrack.play();
                playThread.owner.audioTrack.setNotificationMarkerPosition(1);
                playThread.owner.audioTrack.write(new byte[playThread.owner.bufferSize], 0, playThread.owner.bufferSize);
            }
        }
    }
}
