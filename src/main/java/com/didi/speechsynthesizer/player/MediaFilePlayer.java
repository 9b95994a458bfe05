/*
 * Plays speech segments by writing each one to a temp file in the cache directory and handing that
 * file to a MediaPlayer. play() starts a PlayerThread whose looper hosts a PlayerHandler; the
 * handler pulls segments from the data queue and calls writeAndPlay or writePcm.
 * CompletionListener posts the next command when a file finishes. The flags prepared, playing,
 * stopped, paused, active and waitingForData are shared by callers, the handler thread and
 * MediaPlayer callbacks. The lock array serializes the stop check and prepare/start in
 * writeTempFileAndPlay against stopPlayback. After a stop releases the MediaPlayer, play() builds
 * a new one before starting a fresh thread.
 */
package com.didi.speechsynthesizer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaFilePlayer extends BasePlayer {
    private Context context;
    /**
     * Empty array used only as a monitor between writeTempFileAndPlay and stopPlayback.
     */
    private byte[] lock;
    private MediaPlayer mediaPlayer;
    private PlayerThread playerThread;
    /**
     * True from a successful prepare until the next completion or stop; play and setPaused use it
     * to decide whether the MediaPlayer can be started or paused directly.
     */
    boolean prepared = false;
    int retryCount = 0;
    /**
     * Assigned on the player thread in onLooperPrepared, so it is null until that thread is ready
     * and sendCommand drops anything sent earlier.
     */
    private Handler handler;
    /**
     * Latest file written; CompletionListener deletes it when its playback ends.
     */
    File tempFile;
    /**
     * Set by the handler to the absolute segment length before each write.
     */
    int dataLength;

    /**
     * Keeps the application context, whose cache directory receives the temp files.
     */
    public MediaFilePlayer(Context c, com.didi.speechsynthesizer.data.SpeechDataQueue d, PlayerConfig pc, PlayerListener l) {
        this.context = c.getApplicationContext();
        this.dataSource = d;
        this.config = pc;
        this.listener = l;
        initMediaPlayer();
        this.lock = new byte[0];
    }

    /**
     * Each listener holds this player, so completion, error and prepared events act on its shared
     * fields.
     */
    private void initMediaPlayer() {
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        this.mediaPlayer.setOnErrorListener(new ErrorListener(this));
        this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    void writeAndPlay(byte[] pcmData) {
        writeTempFileAndPlay(pcmData, "");
    }

    /**
     * Raw PCM gets a CAF header prepended before it is written, whereas writeAndPlay passes the
     * bytes through unchanged.
     */
    final void writePcm(byte[] pcmData) {
        writeTempFileAndPlay(ServerCommonUtility.addCAFHeaderForPCMData(pcmData), "");
    }

    /**
     * Every call creates a new temp file and writes it fully before taking the lock. Any exception
     * is printed and swallowed, so a failing segment is skipped without reaching the caller.
     */
    private void writeTempFileAndPlay(byte[] data, String extension) {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            this.tempFile = File.createTempFile("didi_speech", extension, this.context.getCacheDir());
            this.tempFile.deleteOnExit();
            fos = new FileOutputStream(this.tempFile);
            fos.write(data);
            fos.close();
            // Until a successful start sets playing, each write notifies onPlaying.
            if (!this.playing) {
                this.listener.onPlaying(this);
            }
            byte[] lock = this.lock;
            synchronized (lock) {
                // Checked under the lock so that a stop made while the file was being written
                // keeps this code away from a MediaPlayer that stopPlayback has already released
                // and nulled.
                if (this.stopped) {
                    SpeechLogger.logD("player has stopped by user");
                    return;
                }
                // reset returns the player to idle so a new data source can be set after the
                // previous file completed.
                this.mediaPlayer.reset();
                fis = new FileInputStream(this.tempFile);
                // The stream is closed once setDataSource has returned with its descriptor.
                this.mediaPlayer.setDataSource(fis.getFD());
                fis.close();
                this.mediaPlayer.setAudioStreamType(this.config.getStreamType());
                // prepare blocks the handler thread until the file is ready, and start follows at
                // once.
                this.mediaPlayer.prepare();
                this.prepared = true;
                this.mediaPlayer.start();
                if (!this.playing) {
                    this.playing = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
        }
    }

    /**
     * An inactive player, whether first used or stopped, gets a fresh thread whose looper begins
     * with command 0. An active one is resumed: it starts directly if a file is prepared, or posts
     * command 2 to fetch the next segment. onStarted fires on either path.
     */
    @Override
    public void play() {
        if (!this.active) {
            if (this.mediaPlayer == null) {
                initMediaPlayer();
            }
            // Set before the thread starts, so that its first command does not see the last stop.
            this.stopped = false;
            this.active = true;
            this.playerThread = new PlayerThread("MediaPlayerThread");
            this.playerThread.start();
        } else {
            this.paused = false;
            if (this.prepared) {
                this.mediaPlayer.start();
            } else {
                sendCommand(2);
            }
        }
        this.listener.onStarted(this);
    }

    @Override
    protected void setPaused(boolean isPaused) {
        // The MediaPlayer is paused whatever the argument; play() is what clears paused and
        // restarts it. With nothing prepared, only the listener is notified.
        if (this.prepared) {
            this.paused = isPaused;
            this.mediaPlayer.pause();
        }
        this.listener.onStateChanged(this);
    }

    private void releaseMediaPlayer() {
        // Nulling the field tells play() to build a new MediaPlayer.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    protected void stopPlayback(boolean playCompleted, boolean needCallback) {
        SpeechLogger.logD("player will stop");
        // 4001 goes to onPlayPosition only when an active player that never started playing is
        // stopped with a callback and not by completion.
        if (!this.playing && needCallback && !playCompleted && this.active) {
            this.listener.onPlayPosition(this, 4001);
        }
        // Flags change under the lock so a concurrent writeTempFileAndPlay sees stopped before
        // touching the MediaPlayer.
        synchronized (this.lock) {
            this.stopped = true;
            this.prepared = false;
            this.paused = false;
            this.waitingForData = false;
            if (this.playing) {
                this.playing = false;
                this.mediaPlayer.stop();
            }
        }
        releaseMediaPlayer();
        SpeechLogger.logV(" player released");
        try {
            if (this.playerThread != null) {
                this.playerThread.quit();
                this.playerThread = null;
            }
            if (this.handler != null) {
                // A null token removes every pending message, so no queued 0 or 2 command runs
                // after the stop.
                this.handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing active makes onStopped fire at most once per activation.
        if (this.active) {
            this.active = false;
            if (needCallback) {
                this.listener.onStopped(this);
            }
        }
    }

    /**
     * Command 0 waits for queued data and 2 plays the next segment; they are dropped while handler
     * is null.
     */
    public void sendCommand(int command) {
        if (this.handler != null) {
            this.handler.sendEmptyMessage(command);
        }
    }

    /**
     * Once its looper is ready, the thread installs the handler and posts command 0 to begin
     * polling.
     */
    class PlayerThread extends HandlerThread {
        // Lets the handler reach the owning player.
        final MediaFilePlayer player = MediaFilePlayer.this;

        public PlayerThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            MediaFilePlayer.this.handler = new PlayerHandler(this, getLooper());
            MediaFilePlayer.this.sendCommand(0);
        }
    }
}
