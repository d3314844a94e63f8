/*
 * Collects the URL, parameters, sizes and limit of an oversized response into one record. Its
 * toString is the text the default reporter logs.
 */
package com.ir.sdk.network.monitor;

import java.util.Map;

/**
 * What is known about a response that was too large to read.
 */
public class ReportLog {
    public final String url;
    public Map<String, String> params;
    public String bytes;
    public String freeBytes;
    /**
     * Stays 0 unless it is assigned directly.
     */
    public long sizeLimit;

    public ReportLog(String url) {
        this.url = url;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setBytes(long bytes, long freeBytes) {
        // Sizes are stored as decimal text, so 1048576 becomes "1048576".
        setBytes(String.valueOf(bytes), String.valueOf(freeBytes));
    }

    public void setBytes(String bytes, String freeBytes) {
        this.bytes = bytes;
        this.freeBytes = freeBytes;
    }

    @Override
    public String toString() {
        return "url=" + url + " params=" + params + " bytes=" + bytes + " free=" + freeBytes + " limit=" + sizeLimit;
    }
}
