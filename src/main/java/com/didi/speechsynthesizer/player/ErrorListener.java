/*
 * Handles a MediaPlayer error by resetting the owning MediaFilePlayer's prepared and playing
 * flags, deleting its temp file and calling its play() again, then returns true to report the
 * error as handled.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final MediaFilePlayer playThread;

    ErrorListener(MediaFilePlayer playThread) {

        this.playThread = playThread;
    }

    /**
     * 播放失败时重新开始播放：出错的播放器不再算作已准备、正在播放，删掉出错段的临时文件，play() 便接着写下一段
     * （写入时重置播放器），没有数据了就停止；返回 true 表示已处理，不再回调播放完成
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        playThread.prepared = false;
        playThread.playing = false;
        if (playThread.tempFile != null) {
            playThread.tempFile.delete();
        }
        playThread.play();
        return true;
    }
}
