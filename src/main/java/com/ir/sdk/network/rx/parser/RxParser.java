package com.ir.sdk.network.rx.parser;

import com.ir.sdk.network.rx.RxRequest;
import com.ir.sdk.network.rx.RxResponse;

/**
 * Reads a response into its result (responseData.result).
 */
public interface RxParser<T> {
    void parse(RxRequest<T> requestData, RxResponse<T> responseData) throws Throwable;
}
