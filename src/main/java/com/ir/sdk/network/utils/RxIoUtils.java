package com.ir.sdk.network.utils;

import com.ir.sdk.network.monitor.ResponseSizeChecker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class RxIoUtils {

    /**
     * The body stream, unzipped when the response says it is gzip-encoded.
     */
    public static InputStream getInputStream(InputStream in, Map<String, String> headers) throws IOException {
        if (in != null && headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if ("Content-Encoding".equalsIgnoreCase(e.getKey()) && "gzip".equalsIgnoreCase(e.getValue())) {
                    return new GZIPInputStream(in);
                }
            }
        }
        return in;
    }

    /**
     * The whole stream, closed afterwards; stops early (returning what was read) once the checker
     * finds the size over its limit.
     */
    public static byte[] getBytes(InputStream in, ResponseSizeChecker checker) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                if (checker != null && checker.checkBytesLimit(out.size())) {
                    break;
                }
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
