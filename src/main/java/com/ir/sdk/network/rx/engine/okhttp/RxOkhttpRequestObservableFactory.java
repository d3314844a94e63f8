/*
 * Builds an OkHttp request from an RxRequest and runs it synchronously inside a cold Observable,
 * with one run for each subscription. toOkRequest adds the common headers and picks a query, JSON,
 * multipart or url-encoded form body. execute sends the request through a client with the
 * request's own timeouts or through OkHttpHandler, copies the status, headers and body into an
 * RxResponse, and lets the parser set the result, which is emitted once before completion.
 */
package com.ir.sdk.network.rx.engine.okhttp;

import com.ir.sdk.network.rx.RxFormItem;
import com.ir.sdk.network.rx.RxHttpEngineBuilder;
import com.ir.sdk.network.rx.RxRequest;
import com.ir.sdk.network.rx.RxRequestObservableFactory;
import com.ir.sdk.network.rx.RxResponse;
import com.ir.sdk.network.toolbox.ICommonHeader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs requests with OkHttp: GET and DELETE send the parameters in the query, POST and PUT send
 * the JSON body, or the form parts, or the parameters as a form.
 */
public class RxOkhttpRequestObservableFactory implements RxRequestObservableFactory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final RxHttpEngineBuilder builder;

    public RxOkhttpRequestObservableFactory(RxHttpEngineBuilder builder) {
        this.builder = builder;
    }

    @Override
    public <T> Observable<T> create(RxRequest<T> request) {
        return Observable.create(emitter -> {
            try {
                T result = execute(request);
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Throwable t) {
                // tryOnError drops the error instead of routing it to RxJavaPlugins when the
                // subscriber has already disposed.
                emitter.tryOnError(t);
            }
        });
    }

    private <T> T execute(RxRequest<T> request) throws Throwable {
        Request okRequest = toOkRequest(request);
        BaseOkHttpEntity entity = new BaseOkHttpEntity(okRequest);
        OkHttpHandler handler = OkHttpHandler.getInstance();
        OkHttpClient client = handler.getClient();
        Response response;
        // A timeout above 0 derives a client through newBuilder, which shares the connection pool,
        // with that many seconds for connect, read and write. The entity and the handler are then
        // bypassed.
        if (request.getTimeout() > 0 && client != null) {
            long t = request.getTimeout();
            OkHttpClient timed = client.newBuilder().connectTimeout(t, TimeUnit.SECONDS)
                    .readTimeout(t, TimeUnit.SECONDS).writeTimeout(t, TimeUnit.SECONDS).build();
            response = timed.newCall(okRequest).execute();
        } else {
            handler.doRequest(entity);
            if (entity.getException() != null) {
                // The handler records a failure on the entity rather than throwing it, so it is
                // rethrown here.
                throw entity.getException();
            }
            response = entity.getResponse();
        }
        RxResponse<T> rxResponse = new RxResponse<>();
        rxResponse.statusCode = response.code();
        Map<String, String> headers = new HashMap<>();
        for (String name : response.headers().names()) {
            // header(name) gives the last value of a name, so a repeated header keeps only one
            // entry.
            headers.put(name, response.header(name));
        }
        rxResponse.headers = headers;
        ResponseBody body = response.body();
        if (body != null) {
            rxResponse.in = body.byteStream();
            rxResponse.contentLength = body.contentLength();
            MediaType type = body.contentType();
            rxResponse.contentType = type == null ? null : type.toString();
        }
        // A non-2xx status closes the response and fails with its code and URL, so the parser
        // never sees an error body; for example, a 404 fails as "HTTP 404 <url>".
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + request.getUrl());
        }
        try {
            if (request.parser != null) {
                request.parser.parse(request, rxResponse);
            }
            // A missing parser, or one that leaves result null, is an error, because onNext cannot
            // take null.
            if (rxResponse.result == null) {
                throw new IOException("no result for " + request.getUrl());
            }
        } catch (Throwable e) {
            // The body is closed only on failure; on success it stays open, so a stream parser's
            // consumer can read and close it.
            if (body != null) {
                body.close();
            }
            throw e;
        }
        return rxResponse.result;
    }

    private Request toOkRequest(RxRequest<?> request) {
        Request.Builder rb = new Request.Builder();
        ICommonHeader header = builder.getCommonHeader();
        // header() replaces any earlier value of the same name.
        if (header != null && header.getHeaders() != null) {
            for (Map.Entry<String, String> e : header.getHeaders().entrySet()) {
                rb.header(e.getKey(), e.getValue());
            }
        }
        int method = request.getMethod();
        if (method == RxRequest.METHOD_GET || method == RxRequest.METHOD_DELETE) {
            // HttpUrl.get throws on a malformed URL; the parameters are appended, encoded by
            // OkHttp, to any query the URL already has.
            HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
            for (Map.Entry<String, String> e : request.getParams().entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            rb.url(url.build());
            return method == RxRequest.METHOD_GET ? rb.get().build() : rb.delete().build();
        }
        rb.url(request.getUrl());
        RequestBody body;
        // The JSON body takes precedence over form items and parameters, which are then not sent.
        if (request.getParamsJson() != null) {
            body = RequestBody.create(request.getParamsJson(), JSON);
        } else if (!request.getFormItems().isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : request.getParams().entrySet()) {
                // Parameters go first as text parts, then each item, built from its bytes when
                // getData is non-null and from its file otherwise.
                mb.addFormDataPart(e.getKey(), e.getValue());
            }
            for (RxFormItem item : request.getFormItems()) {
                MediaType type = MediaType.parse(item.getContentType());
                RequestBody part = item.getData() != null ? RequestBody.create(item.getData(), type)
                        : RequestBody.create(item.getFile(), type);
                mb.addFormDataPart(item.getFormName(), item.getFileName(), part);
            }
            body = mb.build();
        } else {
            // With no parameters, this sends an empty url-encoded form.
            okhttp3.FormBody.Builder fb = new okhttp3.FormBody.Builder();
            for (Map.Entry<String, String> e : request.getParams().entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
            body = fb.build();
        }
        // Every method other than PUT falls to POST; for example, method 2 with params {a=1} and
        // nothing else gives a PUT with the form a=1.
        return method == RxRequest.METHOD_PUT ? rb.put(body).build() : rb.post(body).build();
    }
}
