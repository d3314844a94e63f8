/*
 * Holder for a streamed reply: status code, body stream, length and content type.
 */
package com.ir.tas.base.net.parser;

import java.io.InputStream;

public class StreamData {

    public int statusCode;
    public InputStream in;
    public long contentLength;
    public String contentType;

}
