/*
 * Wraps one streaming AudioTrack for 16 kHz mono 16-bit PCM. Callers feed it through writeData and
 * control it with play, pause and stop, and each control call acts only when the track is
 * initialized. Position callbacks pass through ForwardingPositionListener to the package-visible
 * positionListener field.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * audiotrack 进行 PCM 播放的简单封装
 */
public class TrackPlayer implements Player {
    /**
     * Floor, in bytes, for the track buffer size.
     */
    private final int minBufferSize = 6240;
    private final int sampleRate = 16000;
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private final int encoding = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Set from elsewhere in the package; ForwardingPositionListener reads it on each callback, so
     * leaving it null drops the events.
     */
    AudioTrack.OnPlaybackPositionUpdateListener positionListener;
    private int bufferSize;
    private AudioTrack audioTrack;

    public TrackPlayer(int streamType) {
        initTrack(streamType);
    }

    private void initTrack(int streamType) {
        Log.d("AudioTrackManager", "   streamType : " + streamType);
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        SpeechLogger.logD("min buffer size = " + bufferSize);
        // Takes the larger of the device minimum and 6240, then doubles it: a device minimum of
        // 3200 gives 6240 * 2 = 12480 bytes, and one of 8000 gives 16000.
        bufferSize = minBufferSize >= bufferSize ? minBufferSize : bufferSize;
        SpeechLogger.logV("buffer size = " + bufferSize);
        bufferSize = bufferSize * 2;
        audioTrack = new AudioTrack(streamType, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        audioTrack.setPlaybackPositionUpdateListener(new ForwardingPositionListener(this));
    }

    @Override
    public void play() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
                SpeechLogger.logD(" mAudioTrack.play()---");
            }
        }
    }

    @Override
    public void stop() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.stop();
        }
    }

    @Override
    public void pause() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
        }
    }

    /**
     * Writes the whole array in stream mode. Returns the count from AudioTrack.write, which can be
     * a negative error code, or 0 when there is no track or the write throws (including on null
     * data). Synchronized on this player so concurrent callers' buffers are written one after
     * another.
     */
    public synchronized int writeData(byte[] data) {
        try {
            if (audioTrack != null) {
                return audioTrack.write(data, 0, data.length);
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
