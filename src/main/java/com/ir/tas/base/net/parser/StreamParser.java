/*
 * Copies the status, stream, length and type from the RxResponse into a StreamData and sets it as
 * the result. The stream is not read or closed here, so whoever gets the result must close it.
 */
package com.ir.tas.base.net.parser;

import com.ir.sdk.network.rx.RxRequest;
import com.ir.sdk.network.rx.RxResponse;
import com.ir.sdk.network.rx.parser.RxStreamParser;

public class StreamParser extends RxStreamParser<StreamData> {

    @Override
    public void parse(RxRequest<StreamData> requestStreamData, RxResponse<StreamData> responseStreamData) throws Throwable {
        StreamData data = new StreamData();
        data.statusCode = responseStreamData.statusCode;
        data.in = responseStreamData.in;
        data.contentLength = responseStreamData.contentLength;
        data.contentType = responseStreamData.contentType;
        responseStreamData.result = data;
    }
}
