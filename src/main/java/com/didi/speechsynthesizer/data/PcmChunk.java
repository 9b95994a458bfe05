/*
 * Pairs a PCM byte array, kept as given, with its starting offset.
 */
package com.didi.speechsynthesizer.data;

/**
 * 一段PCM，从 offset 开始
 */
public class PcmChunk {
    public final byte[] data;
    public final int offset;

    public PcmChunk(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
