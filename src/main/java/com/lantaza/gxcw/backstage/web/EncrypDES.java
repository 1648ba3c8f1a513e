/*
 * Encrypts and decrypts UTF-8 text with single DES in ECB mode with PKCS5 padding, and carries the
 * cipher text as lower-case hex. The key is built once in the constructor and shared by both
 * methods, so decrypt only reverses what encrypt produced under the same key string.
 */
package com.lantaza.gxcw.backstage.web;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.Key;

/**
 * DES加密解密, 密文为十六进制字符串(不含 | 与 &)
 */
public class EncrypDES {
    private static final String DEFAULT_KEY = "lantazagxcw";
    private final Key key;

    public EncrypDES() throws Exception {
        this(DEFAULT_KEY);
    }

    public EncrypDES(String strKey) throws Exception {
        // Only the first 8 bytes of the key string's UTF-8 form are used, so two strings that
        // share those 8 bytes give the same key.
        key = SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(java.util.Arrays.copyOf(strKey.getBytes(StandardCharsets.UTF_8), 8)));
    }

    public String encrypt(String str) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(str.getBytes(StandardCharsets.UTF_8))) {
            // The mask stops negative bytes from sign-extending, so byte -1 gives "ff" and not a
            // longer text.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public String decrypt(String str) throws Exception {
        // Two hex digits make one byte, so an input of odd length drops its last digit.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }
}
