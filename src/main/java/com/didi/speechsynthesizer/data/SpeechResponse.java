/*
 * Gson maps the service's JSON reply onto the annotated fields. offset has no annotation, so Gson
 * fills it only from a key named offset and otherwise leaves it at 0.
 */
package com.didi.speechsynthesizer.data;

import com.google.gson.annotations.SerializedName;

/**
 * 合成服务的一次返回：会话号、序号（最后一段为负）、错误与这一段音频（Base64）
 */
public class SpeechResponse {
    @SerializedName("sn")
    public String sn;
    @SerializedName("idx")
    public int idx;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_msg")
    public String errorMsg;
    @SerializedName("data")
    public String data;
    // 这一段对应的文字位置
    public int offset;
}
