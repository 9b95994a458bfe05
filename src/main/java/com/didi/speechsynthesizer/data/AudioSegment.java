/*
 * Pairs audio bytes with a signed length; RequestQueue stores plus or minus the byte count, and
 * the array is kept as given, not copied.
 */
package com.didi.speechsynthesizer.data;

/**
 * 一段合成音频；最后一段的 length 为负
 */
public class AudioSegment {
    public final int length;
    public final byte[] data;

    public AudioSegment(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
