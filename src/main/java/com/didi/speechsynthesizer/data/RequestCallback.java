/*
 * Reports a failed synthesis request with its queue, its error code and the message text.
 */
package com.didi.speechsynthesizer.data;

/**
 * 合成请求的错误
 */
public interface RequestCallback {
    void onError(RequestQueue queue, int code, String text);
}
