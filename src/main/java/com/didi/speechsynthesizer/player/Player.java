/*
 * Minimal playback control implemented by AbstractPlayer subclasses and TrackPlayer.
 */
package com.didi.speechsynthesizer.player;

public interface Player {

    void play();

    void stop();

    void pause();

}
