/*
 * Derives a five-character code from a shared secret and a millisecond timestamp. The time is
 * reduced to a counter and signed with HMAC-SHA1 through encode. The digest is then truncated and
 * mapped onto a fixed character table. bytesToHex is a separate helper that renders bytes as
 * uppercase hex.
 */
package com.ir.tas.base.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class IRGuardGenerator {

    private static final byte[] sIrGuardCodeTranslations = "23456789BCDFGHJKMNPQRTVWXY".getBytes();

    public static String generateSteamGuardCodeForTime(long t, String sharedSecret) {
        // The counter changes every 30 minutes: 1,800,000 ms gives 1, 3,599,999 still gives 1, and
        // 3,600,000 gives 2.
        long time = t / 1000L / 30L / 60L;
        try {
            var buffer = new byte[8];
            // Writes the counter big-endian into the eight bytes.
            for (var i = 8; i > 0; i--) {
                buffer[i - 1] = (byte) time;
                time >>>= 8;
            }

            var hmac = encode(sharedSecret.getBytes(StandardCharsets.UTF_8), buffer);

            var codeBuilder = new byte[5];
            // The low nibble of the last digest byte picks an offset from 0 to 15, so hmac[b + 3]
            // stays inside the 20-byte digest. Masking the top byte with 0x7F keeps codePoint
            // non-negative for the modulo.
            var b = (byte) (hmac[19] & 0xF);
            var codePoint = (hmac[b] & 0x7F) << 24 | (hmac[b + 1] & 0xFF) << 16 | (hmac[b + 2] & 0xFF) << 8 | hmac[b + 3] & 0xFF;

            // Characters come out least significant digit first.
            for (var i = 0; i < 5; i++) {
                codeBuilder[i] = sIrGuardCodeTranslations[codePoint % sIrGuardCodeTranslations.length];
                codePoint /= sIrGuardCodeTranslations.length;
            }

            return new String(codeBuilder);
        } catch (Exception e) {
            // Any exception returns an empty string, including a null secret or the
            // RuntimeException thrown by encode.
            return "";
        }
    }

    public static byte[] encode(byte[] key, byte[] data) {
        try {
            var signingKey = new SecretKeySpec(key, "HmacSHA1");
            var mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    final protected static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
