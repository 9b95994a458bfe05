package com.didi.sdk.dpush;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push SDK's long connection to the push server (the server is not part of this
 * build): connect and disconnect report the new state to the callback at once; send keeps what
 * would go to the server in sent() and answers a sequence number (null while disconnected);
 * deliver hands the callback a message, as the server would.
 */
public final class PushConnection {

    public interface Callback {
        void onConnectionChanged(boolean connected);

        void onMessage(int msgType, byte[] data);
    }

    private static Callback callback;
    private static boolean connected;
    private static long sequence;
    private static final List<byte[]> sent = new ArrayList<>();

    private PushConnection() {
    }

    public static synchronized void setCallback(Callback callback) {
        PushConnection.callback = callback;
    }

    public static void connect() {
        setConnected(true);
    }

    public static void disconnect() {
        setConnected(false);
    }

    private static void setConnected(boolean value) {
        Callback current;
        synchronized (PushConnection.class) {
            if (connected == value) {
                return;
            }
            connected = value;
            current = callback;
        }
        if (current != null) {
            current.onConnectionChanged(value);
        }
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static synchronized BigInteger send(int msgType, byte[] data) {
        if (!connected) {
            return null;
        }
        sent.add(data);
        return BigInteger.valueOf(++sequence);
    }

    public static synchronized List<byte[]> sent() {
        return new ArrayList<>(sent);
    }

    public static void deliver(int msgType, byte[] data) {
        Callback current;
        synchronized (PushConnection.class) {
            current = callback;
        }
        if (current != null) {
            current.onMessage(msgType, data);
        }
    }
}
