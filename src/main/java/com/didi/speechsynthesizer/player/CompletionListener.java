/*
 * Handles the end of each played temp file: it clears the prepared flag and deletes that file. It
 * then stops the player with a callback once the data queue reports it is finished, or otherwise
 * posts command 2 so the handler thread plays the next segment.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaFilePlayer player;

    CompletionListener(MediaFilePlayer p) {
        this.player = p;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.prepared = false;
        if (this.player.tempFile != null && this.player.tempFile.exists()) {
            this.player.tempFile.delete();
            SpeechLogger.logV(this.player.tempFile.getName() + " deleted");
        }
        if (this.player.dataSource.isFinished()) {
            this.player.stopPlayback(false, true);
            SpeechLogger.logD("player stopped");
            return;
        }
        this.player.sendCommand(2);
    }
}
