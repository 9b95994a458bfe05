/*
 * Streams 16 kHz mono 16-bit PCM from a PcmSource into a streaming AudioTrack. play() creates the
 * track and starts a high-priority HandlerThread. When that thread's looper is ready it installs a
 * WriteHandler and posts the first write request (message 2); each handled request writes one
 * chunk and posts the next. A later play() while still started resumes the existing thread and
 * track instead of building new ones. The lock field guards the track across setPaused,
 * startPlayback, stopPlayback and WriteHandler.
 */
package com.didi.speechsynthesizer.player;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.PcmSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class PcmDataPlayer extends AbstractPlayer {
    AudioTrack audioTrack;
    /**
     * Fixed rate; both the buffer size query and the track format use it.
     */
    private int sampleRate = 16000;
    private PlayThread playThread;
    private Handler handler;
    /**
     * Bytes handed to the track since the last play or resume; WriteHandler divides it by 2 (bytes
     * per 16-bit mono frame) to place the end marker.
     */
    int totalBytes = 0;
    /**
     * Offset of the most recently written chunk, copied from PcmChunk.offset.
     */
    int dataPosition = 0;
    private int reserved = 0;
    /**
     * Bytes the track did not accept, or a whole buffer that arrived while paused; the next write
     * request sends these before pulling a new chunk.
     */
    byte[] pendingData;
    /**
     * Zero-length array used only as a monitor for track access across threads.
     */
    byte[] lock = new byte[0];
    /**
     * Result of AudioTrack.getMinBufferSize; a value of zero or below (an error code) makes
     * createAudioTrack throw.
     */
    int bufferSize;

    public PcmDataPlayer(PcmSource dataSource, PlayerConfig config, PlayerListener listener) {
        this.dataSource = dataSource;
        this.config = config;
        this.listener = listener;
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        SpeechLogger.logD("min buffer size = " + bufferSize);
        SpeechLogger.logV("buffer size = " + bufferSize);
    }

    @SuppressLint("NewApi")
    @Override
    public void play() {
        // The first play() sets started and clears prepared, and nothing here sets prepared again,
        // so later calls come here until stopPlayback clears started; after that, play() builds a
        // fresh track and thread.
        if (started && !prepared) {
            listener.onStarted(this);
            paused = false;
            startPlayback();
            // Restarts the count so the end marker is computed only from bytes written after this
            // resume.
            totalBytes = 0;
            postWriteRequest();
        } else {
            initAudioTrack();
            playThread = new PlayThread("AudioTrackPlayThread");
            playThread.setPriority(Thread.MAX_PRIORITY);
            playThread.start();
            started = true;
            stopped = false;
            finished = false;
            prepared = false;
        }
    }

    /**
     * Message 2 is the only code WriteHandler acts on; the request is dropped once stopped, or
     * before onLooperPrepared has created the handler.
     */
    final void postWriteRequest() {
        if (!stopped && handler != null) {
            handler.sendEmptyMessage(2);
        }
    }


    private void initAudioTrack() {
        Log.d("PcmDataPlayer", "   streamType : " + config.getStreamType());
        createAudioTrack();
        audioTrack.setPlaybackPositionUpdateListener(new PcmPositionListener(this));
    }

    @Override
    protected void setPaused(final boolean pause) {
        synchronized (lock) {
            paused = pause;
            if (audioTrack == null) {
                return;
            }
            int state = audioTrack.getState();
            if (state != AudioTrack.STATE_INITIALIZED) {
                return;
            }
            audioTrack.pause();
        }
        if (pause) {
            listener.onPaused(this);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void stopPlayback(boolean isInterrupt, boolean notifyListener) {
        SpeechLogger.logD("player will stop");
        if (stopped) {
            SpeechLogger.logD("player has stopped, return");
            return;
        }
        stopped = true;
        finished = true;
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            playThread.quit();
            SpeechLogger.logD("audioPlayThread quit");
            playThread.join();
        } catch (Exception e) {
        }
        SpeechLogger.logD("audioPlayThread joined");

        synchronized (lock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.setStereoVolume(0f, 0f); //mute before pausing
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.release();
                audioTrack = null;
            } else if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
        }
        playing = false;
        SpeechLogger.logD("track released");
        // onStopped is sent at most once per start and only when notifyListener is true: stop()
        // passes false, and the end-marker callback passes true.
        if (started) {
            started = false;
            if (notifyListener) {
                listener.onStopped(this);
            }
        }
        playThread = null;
        handler = null;
        System.gc();
    }

    /**
     * onPlaying is sent only on the change from not playing to playing. WriteHandler calls this
     * before every chunk, so the track is started only when it exists, is initialized and is not
     * already playing.
     */
    final void startPlayback() {
        if (!playing) {
            playing = true;
            listener.onPlaying(this);
        }
        synchronized (lock) {
            if (audioTrack == null) {
                return;
            }
            if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                return;
            }
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
                SpeechLogger.logD(" mAudioTrack.play()---");
            }
        }
    }

    /**
     * API 23 and later build the track with media usage and the configured legacy stream type;
     * older releases use the stream-type constructor with the same format and buffer size.
     */
    public void createAudioTrack() throws IllegalStateException {
        if (bufferSize <= 0) {
            throw new IllegalStateException("AudioTrack is not available " + bufferSize);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(config.getStreamType())
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(bufferSize)
                    .build();
        } else {
            audioTrack = new AudioTrack(config.getStreamType(), sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        }
    }

    class PlayThread extends HandlerThread {
        final PcmDataPlayer owner = PcmDataPlayer.this;

        public PlayThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // -16 is Process.THREAD_PRIORITY_AUDIO, a raised scheduling priority for this OS
            // thread.
            android.os.Process.setThreadPriority(-16);
            // The handler is created on the new thread once its looper exists, and the first write
            // request follows right away, so a fresh play() never needs to post one itself.
            handler = new WriteHandler(this, getLooper());
            postWriteRequest();
        }
    }
}
