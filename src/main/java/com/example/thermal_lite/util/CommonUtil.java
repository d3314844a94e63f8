/*
 * Reads an asset fully into memory; try-with-resources closes the stream on success and on
 * failure.
 */
package com.example.thermal_lite.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonUtil {

    /**
     * The whole asset as bytes, or null when it cannot be read.
     */
    public static byte[] getAssetData(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream. Each pass copies only the n bytes actually read,
            // so a short last read adds no stale buffer bytes.
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
