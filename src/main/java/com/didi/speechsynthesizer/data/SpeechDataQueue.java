/*
 * FIFO of audio segments shared between a producer that adds to it and finishes it and a player
 * that polls it; every method that touches the deque locks the queue.
 */
package com.didi.speechsynthesizer.data;

import java.util.ArrayDeque;

/**
 * 待播放的音频段，按到达顺序；finish 后不再有新段
 */
public class SpeechDataQueue implements PcmSource {

    private final ArrayDeque<AudioSegment> segments = new ArrayDeque<>();
    protected volatile boolean finished;

    public synchronized void add(AudioSegment segment) {
        segments.add(segment);
    }

    public void finish() {
        // Not locked; because the flag is volatile, pollers see the change without taking the
        // lock.
        finished = true;
    }

    public synchronized boolean hasData() {
        return !segments.isEmpty();
    }

    /** All data has come and has been taken. */
    public synchronized boolean isFinished() {
        return finished && segments.isEmpty();
    }

    public synchronized AudioSegment nextSegment() {
        return segments.poll();
    }

    @Override
    public synchronized boolean isEnd() {
        return finished && segments.isEmpty();
    }

    @Override
    public boolean isReady() {
        return hasData();
    }

    @Override
    public PcmChunk nextChunk() {
        AudioSegment segment = nextSegment();
        // The segment's length, including a negative end marker, is dropped, and the chunk always
        // starts at offset 0.
        return segment == null ? null : new PcmChunk(segment.data, 0);
    }
}
