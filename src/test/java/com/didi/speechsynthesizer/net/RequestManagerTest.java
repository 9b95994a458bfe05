/*
 * Tests the speech request manager: how it builds encrypted form bodies, how it fetches a text as
 * audio pieces from a local speech server into a request queue, and which error codes reach its
 * callback when the text is empty, the server is gone, or there is no network. The tts_url setting
 * points at the local server and is restored in finally. Errors from every manager in a test go
 * into one thread-safe list, because the callbacks run on other threads while Await polls.
 */
package com.didi.speechsynthesizer.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioSegment;
import com.didi.speechsynthesizer.data.RequestQueue;
import com.didi.speechsynthesizer.publicutility.CipherUtil;
import com.peltelin.driver.config.AppSettings;

import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

import backend.SpeechServer;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> errors = new CopyOnWriteArrayList<>();

    /**
     * Reverses the body encryption: DES in ECB mode with PKCS5 padding under the key from
     * CipherUtil, then decodes the bytes with the given charset.
     */
    private static String decrypt(org.apache.http.HttpEntity entity, String charset) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, CipherUtil.getDESKey());
        return new String(cipher.doFinal(EntityUtils.toByteArray(entity)), charset);
    }

    @Test
    public void requestsAreEncryptedFormsInTheChosenEncoding() throws Exception {
        PlayerConfig config = new PlayerConfig();
        RequestManager manager = new RequestManager(app, config, new RequestQueue(), (q, code, text) -> errors.add(code));
        manager.setText("你好");
        // The first piece, idx 1, carries the text percent-encoded in UTF-8 along with fixed
        // fields such as ctp, cuid, ver and pdt.
        String first = decrypt(manager.buildRequestEntity(1, ""), "utf-8");
        assertTrue(first, first.startsWith("idx=1&tex=%E4%BD%A0%E5%A5%BD&ctp=10&cuid"));
        assertTrue(first.contains("ver=2.0.13.5&pdt=30002"));
        // Setting cod to "0" in the player config changes how the text is encoded, so the same
        // text gives a different byte sequence.
        config.getParams().put("cod", "0");
        assertTrue(decrypt(manager.buildRequestEntity(1, ""), "utf-8").contains("tex=%C4%E3%BA%C3"));
        // A later piece with a non-empty sn sends only idx and sn, with no text.
        assertEquals("idx=2&sn=s1", decrypt(manager.buildRequestEntity(2, "s1"), "utf-8"));
    }

    @Test
    public void oneManagerSpeaksTextAfterTextAndTheServerRefusesAnEmptyOne() throws Exception {
        String shipped = AppSettings.get().getString("tts_url");
        try {
            // The server is built with the key from settings so it can decrypt the manager's
            // requests; try-with-resources closes it before the closed-server check.
            try (SpeechServer server = new SpeechServer(AppSettings.get().getString("tts_des_key"))) {
                AppSettings.get().put("tts_url", server.url());
                RequestQueue queue = new RequestQueue();
                RequestManager manager = new RequestManager(app, new PlayerConfig(), queue, (q, code, text) -> errors.add(code));
                // The same manager and queue handle two texts in turn.
                byte[] hello = speak(manager, queue, "你好，欢迎使用");
                byte[] bye = speak(manager, queue, "再见");
                assertArrayEquals(SpeechServer.synthesise("你好，欢迎使用"), hello);
                assertArrayEquals(SpeechServer.synthesise("再见"), bye);
                // The message states this audio spans more than one piece, so the manager has to
                // fetch several.
                assertTrue("more than one piece", hello.length > 16_000);
                assertFalse(Arrays.equals(hello, bye));
                assertTrue(errors.isEmpty());

                manager.reset();
                manager.setText("");
                manager.start();
                // An empty text makes the server answer with an error code offset from
                // SERVER_ERROR_START.
                Await.until(() -> errors.contains(SpeechConstants.SERVER_ERROR_START + 1));
            }
            // The server has stopped: the request fails.
            RequestManager closed = new RequestManager(app, new PlayerConfig(), new RequestQueue(), (q, code, text) -> errors.add(code));
            closed.setText("你好");
            closed.start();
            // Once the server is closed the request fails and is reported as ERROR_REQUEST_FAILED.
            Await.until(() -> errors.contains(SpeechConstants.ERROR_REQUEST_FAILED));
        } finally {
            AppSettings.get().put("tts_url", shipped);
        }

        // With no active network, start reports 3004 through the error callback.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RequestManager offline = new RequestManager(app, new PlayerConfig(), new RequestQueue(), (q, code, text) -> errors.add(code));
        offline.start();
        Await.until(() -> errors.contains(3004));
        offline.cancelAll();
    }

    /**
     * The audio of every piece the manager fetched for the text, in order, up to the last one.
     */
    static byte[] speak(RequestManager manager, RequestQueue queue, String text) throws Exception {
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        // reset before setText lets the same manager take a new text after the last one has
        // finished.
        manager.reset();
        manager.setText(text);
        manager.start();
        // Each poll drains every segment available so far and ends once the queue reports
        // finished; segments that arrive between polls are picked up on the next poll.
        Await.until(() -> {
            for (AudioSegment segment = queue.nextSegment(); segment != null; segment = queue.nextSegment()) {
                audio.write(segment.data, 0, segment.data.length);
            }
            return queue.isFinished();
        });
        return audio.toByteArray();
    }

    @Test
    public void proxyClientDefaults() {
        // The client's parameters give 10 s connect and read timeouts, an 8192-byte socket buffer,
        // the given user agent, and no Expect: 100-continue.
        ProxyHttpClient client = new ProxyHttpClient(app, "tts-agent", null);
        assertEquals(10_000, HttpConnectionParams.getConnectionTimeout(client.getParams()));
        assertEquals(10_000, HttpConnectionParams.getSoTimeout(client.getParams()));
        assertEquals(8192, HttpConnectionParams.getSocketBufferSize(client.getParams()));
        assertEquals("tts-agent", HttpProtocolParams.getUserAgent(client.getParams()));
        assertFalse(HttpProtocolParams.useExpectContinue(client.getParams()));
        client.closeConnections();
    }
}
