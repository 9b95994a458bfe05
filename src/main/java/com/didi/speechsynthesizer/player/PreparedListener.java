/*
 * When the MediaPlayer finishes preparing, resets the owning MediaFilePlayer's retry counter to
 * zero.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final MediaFilePlayer playThread;

    PreparedListener(MediaFilePlayer playThread) {

        this.playThread = playThread;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        playThread.retryCount = 0;
    }
}
