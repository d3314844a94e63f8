package com.dorritro.lms.sdk.network;

import com.dorritro.lms.sdk.utils.TLog;

import java.io.IOException;

/**
 * The answer to one request, on the main thread: the body of an HTTP 2xx answer, the failure to get
 * one (no connection, timeout), or an HTTP error status with its message.
 */
public interface IResponseCallback {
    void onResponse(String response);

    void onFail(Exception e);

    /** An HTTP error status: logged and handed on to onFail(Exception). */
    default void onFail(String message, String errorCode) {
        TLog.w("HttpProxy", "request failed: " + errorCode + " " + message);
        onFail(new IOException("HTTP " + errorCode + " " + message));
    }
}
