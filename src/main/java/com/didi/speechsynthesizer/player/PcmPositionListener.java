/*
 * Reacts to PcmDataPlayer's track position events. Periodic ticks are only logged, until finished
 * is set. Reaching the end marker placed by WriteHandler marks the player finished and stops it
 * with notifyListener true, so onStopped is sent.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioTrack;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PcmPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    final PcmDataPlayer owner;

    PcmPositionListener(PcmDataPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (owner.finished) {
            return;
        }
        SpeechLogger.logV("keep running");
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        owner.finished = true;
        owner.stopPlayback(false, true);
        SpeechLogger.logD("player stopped");
    }
}
