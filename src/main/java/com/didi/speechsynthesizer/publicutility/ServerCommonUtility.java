/*
 * Checks network connectivity and wraps raw synthesized PCM in a CAF container.
 */
package com.didi.speechsynthesizer.publicutility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class ServerCommonUtility {

    private static final double SAMPLE_RATE = 16000;

    private ServerCommonUtility() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No ConnectivityManager, or no active network, both count as disconnected.
        return info != null && info.isConnected();
    }

    /**
     * 给 16kHz、单声道、16位小端的PCM加上CAF文件头，MediaPlayer才能播放
     */
    public static byte[] addCAFHeaderForPCMData(byte[] pcm) {
        // The parts are the file header, the desc chunk header and body, the data chunk header,
        // and 4 bytes before the samples; 3200 bytes of PCM give a 3268-byte array.
        ByteBuffer buffer = ByteBuffer.allocate(8 + 12 + 32 + 12 + 4 + pcm.length);
        buffer.put("caff".getBytes(StandardCharsets.US_ASCII)).putShort((short) 1).putShort((short) 0);
        // ByteBuffer writes these header fields big-endian by default.
        buffer.put("desc".getBytes(StandardCharsets.US_ASCII)).putLong(32)
                .putDouble(SAMPLE_RATE).put("lpcm".getBytes(StandardCharsets.US_ASCII))
                .putInt(2).putInt(2).putInt(1).putInt(1).putInt(16);
        // The data chunk size counts the 4-byte field written after it as well as the samples, so
        // it is pcm.length + 4.
        buffer.put("data".getBytes(StandardCharsets.US_ASCII)).putLong(pcm.length + 4L).putInt(0);
        buffer.put(pcm);
        return buffer.array();
    }
}
