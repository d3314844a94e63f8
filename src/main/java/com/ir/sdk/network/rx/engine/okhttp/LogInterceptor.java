/*
 * Logs each outgoing request's URL, method and headers at debug level under the NetWorkSDK tag,
 * passes the request on unchanged, then logs a summary of the response before returning it.
 */
package com.ir.sdk.network.rx.engine.okhttp;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d("NetWorkSDK", String.format("[Request] requestUrl: %s\n method: %s\n headers: %s\n request: %s\n", request.url().toString(), request.method(), request.headers().toString(), request));
        Response response = chain.proceed(request);
        Log.d("NetWorkSDK", String.format("response = %s\n ", response.toString()));
        return response;
    }
}
