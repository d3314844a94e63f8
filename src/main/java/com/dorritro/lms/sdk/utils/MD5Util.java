/*
 * Hashes the UTF-8 bytes of a text into a lowercase hex string.
 */
package com.dorritro.lms.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as hexadecimal.
 */
public class MD5Util {

    public static String md5(String text) {
        try {
            // Encoding as UTF-8 gives the same digest whatever the device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a negative byte such as -1 into 255, which prints as "ff"; the 16
                // bytes always give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
