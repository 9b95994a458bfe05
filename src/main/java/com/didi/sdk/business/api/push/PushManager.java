/*
 * Declares the push-channel service: lifecycle control (init, start, connect, pause, release),
 * registration of several kinds of listeners and receivers, and sending messages as protobuf
 * objects, raw bytes or BinaryMsg. Each listener type has a matching register and unregister
 * overload. The send overloads return a BigInteger, and the nested PushMessageType2 group collects
 * integer message codes.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.didi.sdk.dpush.DpushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TpushListener;
import com.didichuxing.foundation.spi.annotation.IKeep;
import com.squareup.wire.Message;

import java.math.BigInteger;

@IKeep
public interface PushManager {

    /**
     * Plain integer codes listed out of numeric order, so check for an existing value before
     * adding one to avoid duplicates.
     */
    interface PushMessageType2 {
        int msgCode2000 = 2000;

        int msgCode2070 = 2070;

        int msgCode2071 = 2071;

        int msgCode2072 = 2072;

        int msgCode2073 = 2073;

        int msgCode2074 = 2074;

        int msgCode2075 = 2075;

        int msgCode2076 = 2076;

        int msgCode2001 = 2001;

        int msgCode2002 = 2002;

        int msgCode2060 = 2060;

        int msgCode2050 = 2050;

        int msgCode2051 = 2051;

        int msgCode0 = 0;

        int msgCode1 = 1;

        int msgCode2 = 2;

        int msgCode3 = 3;

        int msgCode4 = 4;

        int msgCode13 = 13;

        int msgCode22 = 22;

        int msgCode35 = 35;

        int msgCode54 = 54;

        int msgCode111 = 111;

        int msgCode202 = 202;

        int msgCode301 = 301;

        int msgCode303 = 303;
    }

    void init();

    void start();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void setDebug(boolean debug);

    boolean isConnected();

    void connect();

    void reconnect();

    void disconnect();

    void clear();

    void bind(final Context context);

    /**
     * Unlike the single-argument bind, this overload takes a token and returns a String.
     */
    String bind(final Context context, final String token);

    void pause();

    void resume();

    boolean isPaused();

    void unregisterAll();

    void unregister(final BroadcastReceiver receiver);

    /**
     * Listener parameters here and in the matching register overloads are marked nullable, so
     * implementations have to accept null.
     */
    void unregister(@Nullable final CommonDiPushListener listener);

    void unregister(@Nullable final PushMessageHandler<?> handler);

    void unregister(@Nullable final OnStartPushListener listener);

    void unregister(@Nullable final DpushListener listener);

    void unregister(@Nullable final TpushListener listener);

    void dispatchIntent(final Intent intent);

    void register(final BroadcastReceiver receiver);

    void register(@Nullable final CommonDiPushListener listener);

    void register(@Nullable final PushMessageHandler<?> handler);

    void register(@Nullable final OnStartPushListener listener);

    void register(@Nullable final DpushListener listener);

    void register(@Nullable final TpushListener listener);

    BigInteger send(int bitwisenessForAck, final BinaryMsg binaryMsg);

    BigInteger send(int bitwisenessForAck, final byte[] payload);

    BigInteger send(int bitwisenessForAck, final Message pb);

    /**
     * Takes a MsgType in place of the int ack argument that the other three send overloads take.
     */
    BigInteger send(MsgType type, final Message pb);

    void sendCommand(final String command);

    void release();
}
