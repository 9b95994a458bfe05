package com.didi.sdk.protobuf;

/**
 * Stand-in for the push SDK's binary message: bytes sent as they are.
 */
public class BinaryMsg {

    public final byte[] bytes;

    public BinaryMsg(byte[] bytes) {
        this.bytes = bytes;
    }
}
