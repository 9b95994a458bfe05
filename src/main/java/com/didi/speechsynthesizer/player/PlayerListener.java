/*
 * Callbacks through which a player reports its state; PcmDataPlayer sends onStarted, onPlaying,
 * onPaused, onStopped and onDataWritten.
 */
package com.didi.speechsynthesizer.player;

public interface PlayerListener {
    void onStarted(AbstractPlayer player);

    void onStopped(AbstractPlayer player);

    void onPaused(AbstractPlayer player);

    void onPlaying(AbstractPlayer player);

    void onPlayPosition(AbstractPlayer player, int position);

    void onDataWritten(AbstractPlayer player, byte[] data, int pos);

    void onStateChanged(AbstractPlayer player);
}
