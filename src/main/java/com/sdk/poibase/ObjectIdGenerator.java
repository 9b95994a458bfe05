/*
 * Builds a 16-byte identifier from an address, the current second, the process id and a shared
 * counter, and returns it as 32 lowercase hex characters.
 */
package com.sdk.poibase;

import android.os.Process;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class ObjectIdGenerator {
    /**
     * Starts at a random value so that separate processes do not begin at the same count;
     * getAndIncrement wraps from Integer.MAX_VALUE to Integer.MIN_VALUE.
     */
    private static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

    private ObjectIdGenerator() {
    }

    public static String generate(InetAddress inetAddress) {
        byte[] data = new byte[16];

        byte[] inetData = null;
        if (inetAddress != null) {
            inetData = inetAddress.getAddress();
        } else {
            inetData = new byte[4];
            new SecureRandom().nextBytes(inetData);
        }

        // The whole address is copied, but only bytes 0-3 survive because bytes 4-15 are
        // overwritten below, so a 16-byte IPv6 address keeps only its first four bytes.
        System.arraycopy(inetData, 0, data, 0, inetData.length);

        int timeInt = (int) (System.currentTimeMillis() / 1000 & 0xFFFFFFFF);
        data[4] = (byte) ((timeInt >> 24) & 0xFF);
        data[5] = (byte) ((timeInt >> 16) & 0xFF);
        data[6] = (byte) ((timeInt >> 8) & 0xFF);
        data[7] = (byte) ((timeInt) & 0xFF);

        int pid = Process.myPid();
        data[8] = (byte) ((pid >> 24) & 0xFF);
        data[9] = (byte) ((pid >> 16) & 0xFF);
        data[10] = (byte) ((pid >> 8) & 0xFF);
        data[11] = (byte) ((pid) & 0xFF);

        int counterInt = counter.getAndIncrement();
        data[12] = (byte) ((counterInt >> 24) & 0xFF);
        data[13] = (byte) ((counterInt >> 16) & 0xFF);
        data[14] = (byte) ((counterInt >> 8) & 0xFF);
        data[15] = (byte) ((counterInt) & 0xFF);

        return toHex(data);
    }

    private static String toHex(byte[] data) {
        int size = data.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, which gives "ff"
            // instead of a sign-extended value.
            builder.append(String.format("%02x", 0xFF & data[i]));
        }

        return builder.toString();
    }
}
