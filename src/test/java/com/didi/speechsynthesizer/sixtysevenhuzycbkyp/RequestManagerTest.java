package com.didi.speechsynthesizer.sixtysevenhuzycbkyp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioSegment;
import com.didi.speechsynthesizer.data.RequestQueue;
import com.didi.speechsynthesizer.data.SpeechResponse;
import com.didi.speechsynthesizer.publicutility.CipherUtil;
import com.peltelin.driver.config.AppSettings;

import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

import backend.BackendServer;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> errors = new CopyOnWriteArrayList<>();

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
        String first = decrypt(manager.buildRequestEntity(1, ""), "utf-8");
        assertTrue(first, first.startsWith("idx=1&tex=%E4%BD%A0%E5%A5%BD&ctp=10&cuid"));
        assertTrue(first.contains("ver=2.0.13.5&pdt=30002"));
        config.getParams().put("cod", "0");
        assertTrue(decrypt(manager.buildRequestEntity(1, ""), "utf-8").contains("tex=%C4%E3%BA%C3"));
        assertEquals("idx=2&sn=s1", decrypt(manager.buildRequestEntity(2, "s1"), "utf-8"));
    }

    @Test
    public void piecesAreQueuedUntilTheLastAndErrorsReported() throws Exception {
        byte[] pcm = {1, 2, 3, 4};
        File tts = new File(data.getRoot(), "tts.json");
        Files.writeString(tts.toPath(), "{\"sn\":\"s1\",\"idx\":-2,\"err_no\":0,\"data\":\"AQIDBA==\"}");
        String shipped = AppSettings.get().getString("tts_url");
        try (BackendServer server = new BackendServer(data.getRoot())) {
            AppSettings.get().put("tts_url", server.baseUrl() + "tts");
            RequestQueue queue = new RequestQueue();
            RequestManager manager = new RequestManager(app, new PlayerConfig(), queue, (q, code, text) -> errors.add(code));
            manager.setText("你好");
            manager.start();
            Await.until(() -> handler(manager) != null);
            Await.until(queue::hasData);
            assertEquals(1, server.requests().size());
            AudioSegment last = queue.nextSegment();
            // Finished once the last piece has come and been taken.
            Await.until(queue::isFinished);
            assertArrayEquals(pcm, last.data);
            assertEquals(-4, last.length);

            Files.writeString(tts.toPath(), "{\"sn\":\"s2\",\"idx\":1,\"err_no\":0,\"data\":\"AQI=\"}");
            RequestQueue second = new RequestQueue();
            RequestManager two = new RequestManager(app, new PlayerConfig(), second, (q, code, text) -> errors.add(code));
            two.setText("再见");
            two.start();
            Await.until(() -> server.requests().size() >= 3);
            assertFalse("waits for the last piece", second.isFinished());
            // Swapped in whole, so that a request meanwhile never reads half a file.
            File next = new File(data.getRoot(), "next.tmp");
            Files.writeString(next.toPath(), "{\"sn\":\"s2\",\"idx\":-9,\"err_no\":0,\"data\":\"AQI=\"}");
            Files.move(next.toPath(), tts.toPath(), StandardCopyOption.ATOMIC_MOVE);
            int[] pieces = {0};
            Await.until(() -> {
                pieces[0] += countSegments(second);
                return second.isFinished();
            });
            assertTrue(pieces[0] >= 2);

            SpeechResponse failed = new SpeechResponse();
            failed.sn = "s2";
            failed.errNo = 7;
            handler(two).obtainMessage(2, failed).sendToTarget();
            Await.until(() -> errors.contains(5007));

            tts.delete();
            RequestManager three = new RequestManager(app, new PlayerConfig(), new RequestQueue(), (q, code, text) -> errors.add(code));
            three.start();
            Await.until(() -> errors.contains(3003));
        } finally {
            AppSettings.get().put("tts_url", shipped);
        }

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RequestManager offline = new RequestManager(app, new PlayerConfig(), new RequestQueue(), (q, code, text) -> errors.add(code));
        offline.start();
        Await.until(() -> errors.contains(3004));
        offline.cancelAll();
    }

    private static android.os.Handler handler(RequestManager manager) {
        try {
            java.lang.reflect.Field field = RequestManager.class.getDeclaredField("handler");
            field.setAccessible(true);
            return (android.os.Handler) field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int countSegments(RequestQueue queue) {
        int count = 0;
        while (queue.nextSegment() != null) {
            count++;
        }
        return count;
    }

    @Test
    public void proxyClientDefaults() {
        ProxyHttpClient client = new ProxyHttpClient(app, "tts-agent", null);
        assertEquals(10_000, HttpConnectionParams.getConnectionTimeout(client.getParams()));
        assertEquals(10_000, HttpConnectionParams.getSoTimeout(client.getParams()));
        assertEquals(8192, HttpConnectionParams.getSocketBufferSize(client.getParams()));
        assertEquals("tts-agent", HttpProtocolParams.getUserAgent(client.getParams()));
        assertFalse(HttpProtocolParams.useExpectContinue(client.getParams()));
        client.closeConnections();
    }
}
