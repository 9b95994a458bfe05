/*
 * Carries the handler, request id and body, all of which must be set before run, and then makes a
 * blocking POST in run with its own HTTP client. Every failure, including a non-200 status or JSON
 * that Gson cannot parse, is logged and reported the same way with the saved request id.
 */
package com.didi.speechsynthesizer.net;

import android.content.Context;
import android.os.Handler;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.SpeechResponse;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.google.gson.Gson;
import com.peltelin.driver.config.AppSettings;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

/**
 * 一次合成请求：把请求体 POST 到应用设置的 "tts_url"，成功时把 SpeechResponse 作为消息2交给 handler，
 * 失败时把请求序号作为消息3（arg1 为错误码）交给 handler；取消后不再回报
 */
public class HttpRequestTask implements Runnable {

    private final Context context;
    private final String userAgent;
    private Handler handler;
    private Integer id;
    private HttpEntity entity;
    private volatile boolean cancelled;

    public HttpRequestTask(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // Clearing the flag here means a cancel made before run starts has no effect; only a
        // cancel during the request silences the reply.
        cancelled = false;
        // Copied so that the failure report carries the id this run started with, even if setId is
        // called again in the meantime.
        Integer requestId = id;
        ProxyHttpClient client = new ProxyHttpClient(context, userAgent, null);
        try {
            HttpPost post = new HttpPost(AppSettings.get().optString("tts_url"));
            post.setEntity(entity);
            HttpResponse response = client.execute(post);
            String body = EntityUtils.toString(response.getEntity(), "utf-8");
            if (response.getStatusLine().getStatusCode() != 200) {
                // Thrown so that the catch below reports a bad status as ERROR_REQUEST_FAILED, the
                // same way it reports a network error.
                throw new java.io.IOException("status " + response.getStatusLine().getStatusCode());
            }
            SpeechResponse speech = new Gson().fromJson(body, SpeechResponse.class);
            if (!cancelled) {
                handler.obtainMessage(2, speech).sendToTarget();
            }
        } catch (Exception e) {
            SpeechLogger.logE("tts request failed: " + e);
            if (!cancelled) {
                handler.obtainMessage(3, SpeechConstants.ERROR_REQUEST_FAILED, 0, requestId).sendToTarget();
            }
        } finally {
            // Runs on every path, whether the request succeeded, failed or was cancelled.
            client.closeConnections();
        }
    }
}
