package com.ir.sdk.network.rx;

import java.io.InputStream;
import java.util.Map;

/**
 * A response as the parsers see it.
 */
public class RxResponse<T> {
    public int statusCode;
    public Map<String, String> headers;
    public InputStream in;
    public long contentLength;
    public String contentType;
    public T result;
}
