/*
 * Encrypts synthesis request data with a JCA Cipher, using a DES key built from the app settings.
 */
package com.didi.speechsynthesizer.publicutility;

import com.peltelin.driver.config.AppSettings;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 合成请求的加密
 */
public final class CipherUtil {

    private CipherUtil() {
    }

    /**
     * params carry mode data, such as an IV, when the transformation needs it; with null, init
     * uses only the key. Provider and key errors propagate to the caller.
     */
    public static byte[] encrypt(String algorithm, String transformation, Key key, AlgorithmParameterSpec params,
                                 byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        if (params == null) {
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, key, params);
        }
        return cipher.doFinal(data);
    }

    /**
     * DES密钥：应用设置文件的 "tts_des_key"（8字节）
     */
    public static Key getDESKey() {
        // The UTF-8 bytes are used as they are, with no padding or hashing, so the setting's
        // length decides whether DES init accepts the key.
        return new SecretKeySpec(AppSettings.get().optString("tts_des_key").getBytes(StandardCharsets.UTF_8), "DES");
    }
}
