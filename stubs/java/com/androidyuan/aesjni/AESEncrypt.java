/*
 * Stand-in for the native request-signing library (com.androidyuan.aesjni), which cannot be had:
 * sign() gives the SHA-256 digest of the text, as lowercase hex, with the JDK's crypto.
 */
package com.androidyuan.aesjni;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AESEncrypt {
    public static String sign(Context context, String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
