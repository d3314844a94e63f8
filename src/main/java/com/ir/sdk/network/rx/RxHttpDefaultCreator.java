/*
 * Supplies the fallbacks RxHttpEngineBuilder uses: no common headers, an OkHttp client with
 * logging, and a reporter that logs oversized responses.
 */
package com.ir.sdk.network.rx;

import com.ir.sdk.network.monitor.OOMReporter;
import com.ir.sdk.network.rx.engine.okhttp.LogInterceptor;
import com.ir.sdk.network.toolbox.ICommonHeader;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Defaults of RxHttpEngineBuilder.
 */
public class RxHttpDefaultCreator {

    public static ICommonHeader createDefaultCommonHeader() {
        // This method reference to emptyMap means toOkRequest adds no headers.
        return Collections::emptyMap;
    }

    public static OkHttpClient creatDefaultOkHttpClient() {
        // These timeouts are in milliseconds; LogInterceptor is added at network level, so it sees
        // each request as it goes out, after the application interceptors.
        return new OkHttpClient.Builder()
                .connectTimeout(RxHttpEngineBuilder.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(RxHttpEngineBuilder.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(RxHttpEngineBuilder.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new LogInterceptor())
                .build();
    }

    /**
     * Logs the reports.
     */
    public static OOMReporter.IReport creatDefaultOOMReporter() {
        return log -> android.util.Log.w("NetWorkSDK", "response too large: " + log);
    }
}
