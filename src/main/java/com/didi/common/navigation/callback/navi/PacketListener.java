package com.didi.common.navigation.callback.navi;

/**
 * Receives a packet and its length; the boolean result goes back to the caller.
 */
public interface PacketListener {

    /**
     * 外部数据发包回调
     *
     * @param len  拼包的长度
     * @param data 数据包
     */
    boolean onPacket(long len, byte[] data);
}
