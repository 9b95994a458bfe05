package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the speech (TTS) server, for runs and tests on this machine: listens on the loopback
 * address; each request body is the DES-encrypted form the client sends. The first request
 * (idx=1, tex, cod) is synthesised with Debian's espeak-ng (Chinese voice), resampled to 16 kHz
 * mono 16-bit PCM and cut into numbered pieces under a new session number (sn); each request
 * answers piece idx of its session as {"sn","idx","err_no","data"}, the last one with a negative
 * idx. An empty text or an unknown session gets an answer with a non-zero err_no.
 */
public final class SpeechServer implements AutoCloseable {

    static final int RATE = 16000;
    static final int PIECE_BYTES = RATE;
    static final int ERR_EMPTY_TEXT = 1;
    static final int ERR_UNKNOWN_SESSION = 2;

    private final HttpServer server;
    private final SecretKeySpec key;
    private final Map<String, List<byte[]>> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger lastSession = new AtomicInteger();

    public SpeechServer(String desKey) throws IOException {
        key = new SecretKeySpec(desKey.getBytes(StandardCharsets.UTF_8), "DES");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /**
     * The address the client posts to, e.g. http://127.0.0.1:PORT/tts
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/tts";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            body = respond(form(cipher.doFinal(exchange.getRequestBody().readAllBytes())));
        } catch (Exception e) {
            status = 400;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String respond(Map<String, String> params) throws IOException, InterruptedException {
        int idx = Integer.parseInt(params.get("idx"));
        String sn = params.get("sn");
        if (idx == 1) {
            String text = params.get("tex");
            if (text == null || text.trim().isEmpty()) {
                return error("", idx, ERR_EMPTY_TEXT, "empty text");
            }
            sn = "sn" + lastSession.incrementAndGet();
            sessions.put(sn, pieces(synthesise(text)));
        }
        List<byte[]> pieces = sn == null ? null : sessions.get(sn);
        if (pieces == null || idx < 1 || idx > pieces.size()) {
            return error(sn, idx, ERR_UNKNOWN_SESSION, "unknown session or piece");
        }
        boolean last = idx == pieces.size();
        if (last) {
            sessions.remove(sn);
        }
        return "{\"sn\":\"" + sn + "\",\"idx\":" + (last ? -idx : idx) + ",\"err_no\":0,\"data\":\""
                + Base64.getEncoder().encodeToString(pieces.get(idx - 1)) + "\"}";
    }

    private static String error(String sn, int idx, int errNo, String message) {
        return "{\"sn\":\"" + sn + "\",\"idx\":" + idx + ",\"err_no\":" + errNo + ",\"err_msg\":\"" + message + "\"}";
    }

    /**
     * The form's fields; tex is decoded in the charset that cod names (0 gb18030, 1 big5, else utf-8).
     */
    private static Map<String, String> form(byte[] plain) throws IOException {
        Map<String, String> raw = new HashMap<>();
        for (String pair : new String(plain, StandardCharsets.ISO_8859_1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                raw.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String cod = raw.get("cod");
        String charset = "0".equals(cod) ? "gb18030" : "1".equals(cod) ? "big5" : "utf-8";
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> entry : raw.entrySet()) {
            params.put(entry.getKey(), URLDecoder.decode(entry.getValue(), charset));
        }
        return params;
    }

    /**
     * espeak-ng's WAV (mono 16-bit) for the text, resampled to 16 kHz.
     */
    public static byte[] synthesise(String text) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("espeak-ng", "-v", "cmn", "--stdout")
                .redirectError(ProcessBuilder.Redirect.to(new File("/dev/null"))).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] wav;
        try (InputStream out = process.getInputStream()) {
            wav = out.readAllBytes();
        }
        if (process.waitFor() != 0 || wav.length < 44) {
            throw new IOException("espeak-ng failed");
        }
        int rate = (wav[24] & 0xff) | (wav[25] & 0xff) << 8 | (wav[26] & 0xff) << 16 | (wav[27] & 0xff) << 24;
        int samples = (wav.length - 44) / 2;
        int resampled = (int) ((long) samples * RATE / rate);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream(resampled * 2);
        for (int i = 0; i < resampled; i++) {
            double at = (double) i * rate / RATE;
            int s = (int) at;
            double frac = at - s;
            int value = (int) Math.round(sample(wav, s) * (1 - frac) + sample(wav, Math.min(s + 1, samples - 1)) * frac);
            pcm.write(value & 0xff);
            pcm.write(value >> 8 & 0xff);
        }
        return pcm.toByteArray();
    }

    private static short sample(byte[] wav, int index) {
        int at = 44 + index * 2;
        return (short) ((wav[at] & 0xff) | wav[at + 1] << 8);
    }

    private static List<byte[]> pieces(byte[] pcm) {
        List<byte[]> pieces = new ArrayList<>();
        for (int from = 0; from < pcm.length || pieces.isEmpty(); from += PIECE_BYTES) {
            int to = Math.min(pcm.length, from + PIECE_BYTES);
            byte[] piece = new byte[to - from];
            System.arraycopy(pcm, from, piece, 0, piece.length);
            pieces.add(piece);
        }
        return pieces;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
