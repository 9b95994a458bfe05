/*
 * Passes AudioTrack position callbacks on to the listener that is in the TrackPlayer's
 * positionListener field at that moment. The field is read on every callback, so it can be set or
 * changed after the track exists. A null field drops the event.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioTrack;

class ForwardingPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    final TrackPlayer owner;

    ForwardingPositionListener(TrackPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (owner.positionListener != null) {
            owner.positionListener.onPeriodicNotification(track);
        }
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (owner.positionListener != null) {
            owner.positionListener.onMarkerReached(track);
        }
    }
}
