package com.didi.speechsynthesizer.sixtysevensorxb;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final MediaFilePlayer playThread;

    ErrorListener(MediaFilePlayer playThread) {

        this.playThread = playThread;
    }

    /**
     * 播放失败时重新开始播放
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        playThread.play();
        return false;
    }
}
