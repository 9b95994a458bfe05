/*
 * Holds the synthesis request parameters, the audio stream type and a user agent for the speech
 * player.
 */
package com.didi.speechsynthesizer.config;

import android.media.AudioManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 合成与播放设置：请求参数（"cod" 为文字编码，"" 为音频格式，"3" 表示已编码的音频，其它为PCM）、流类型与 User-Agent
 */
public class PlayerConfig {

    public String userAgent;
    private final Map<String, String> params = new HashMap<>();
    private int streamType = AudioManager.STREAM_MUSIC;

    public PlayerConfig() {
        // A new config asks for PCM, since the format value "0" is not "3".
        params.put("", "0");
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getStreamType() {
        return streamType;
    }
}
