/*
 * Carries a request into OkHttpHandler.doRequest and carries its outcome back out.
 * RxOkhttpRequestObservableFactory throws the exception if one is set and otherwise reads the
 * response.
 */
package com.ir.sdk.network.rx.engine.okhttp;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp request with what became of it: its call, its response or its failure.
 */
public class BaseOkHttpEntity {
    private final Request request;
    private Call call;
    private Response response;
    /**
     * A failure is stored here instead of being thrown, so the caller must check this field before
     * using the response.
     */
    private Exception exception;

    public BaseOkHttpEntity(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
