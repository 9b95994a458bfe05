/*
 * Adds request bookkeeping to the playback queue, kept under the queue's lock. add decodes the
 * audio and updates the session and index, nextId picks the next index not yet requested, and
 * remove drops stale audio when a reply belongs to another session.
 */
package com.didi.speechsynthesizer.data;

import android.os.Handler;
import android.util.Base64;

import java.util.Set;

/**
 * 合成的分段请求：记下会话号与已收到的序号，收到一段就放入播放队列并请求下一段，收到最后一段时结束
 */
public class RequestQueue extends SpeechDataQueue {

    private String sn = "";
    private int lastIdx;
    private Handler handler;

    public synchronized void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 新的合成从头开始：序号、会话号与结束状态都清掉
     */
    public synchronized void reset() {
        // Queued segments stay in place; only remove or nextSegment takes them out.
        sn = "";
        lastIdx = 0;
        finished = false;
    }

    /**
     * Skips indexes already in flight: with lastIdx 3 and requests 4 and 5 pending, it returns 6.
     */
    public synchronized Integer nextId(Set<Integer> requestIds) {
        int next = lastIdx + 1;
        while (requestIds.contains(next)) {
            next++;
        }
        return next;
    }

    public synchronized String getSn() {
        return sn;
    }

    /**
     * 换了会话时丢掉旧会话还没播放的段
     */
    public synchronized void remove(String sn) {
        // A null session, or the current one, keeps the queue. Call this before add, because add
        // overwrites the stored session.
        if (sn != null && !sn.equals(this.sn)) {
            while (nextSegment() != null) {
                // 丢弃
            }
        }
    }

    public void add(SpeechResponse response) {
        byte[] audio = response.data == null ? new byte[0] : Base64.decode(response.data, Base64.DEFAULT);
        Handler next;
        synchronized (this) {
            sn = response.sn;
            lastIdx = Math.abs(response.idx);
            // For idx -7 with 320 bytes of audio, lastIdx becomes 7 and the segment length becomes
            // -320.
            add(new AudioSegment(audio, response.idx < 0 ? -audio.length : audio.length));
            next = handler;
        }
        // The last segment only marks the queue finished; the handler gets no message to request
        // more.
        if (response.idx < 0) {
            finish();
        } else if (next != null) {
            next.sendEmptyMessage(1);
        }
    }
}
