/*
 * Derives the OkHttp client from the default one, overlays the configuration's timeouts and
 * interceptors, and wraps the client in an RxHttpEngineBuilder with the common header. It then
 * installs the built engine in RxHttpManager, replacing any earlier engine.
 */
package com.ir.sdk.network;

import android.content.Context;

import com.ir.sdk.network.config.INetConfig;
import com.ir.sdk.network.rx.RxHttpDefaultCreator;
import com.ir.sdk.network.rx.RxHttpEngineBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the HTTP engine from a configuration and makes it RxHttpManager's.
 */
public class NetWorkInitialize {

    public static void initialize(Context context, INetConfig config) {
        // Starting from the default keeps its LogInterceptor and its timeouts; a null config or a
        // null value leaves them as they are.
        OkHttpClient.Builder client = RxHttpDefaultCreator.creatDefaultOkHttpClient().newBuilder();
        if (config != null) {
            // Config values are in seconds, while the defaults were set in milliseconds.
            if (config.connectTimeout() != null) client.connectTimeout(config.connectTimeout(), TimeUnit.SECONDS);
            if (config.readTimeout() != null) client.readTimeout(config.readTimeout(), TimeUnit.SECONDS);
            if (config.writeTimeout() != null) client.writeTimeout(config.writeTimeout(), TimeUnit.SECONDS);
            if (config.interceptors() != null) {
                for (Interceptor interceptor : config.interceptors()) {
                    // These are added in list order as application interceptors, so they run
                    // before the network-level LogInterceptor.
                    client.addInterceptor(interceptor);
                }
            }
        }
        RxHttpEngineBuilder builder = new RxHttpEngineBuilder(context).setOkHttpClient(client.build());
        if (config != null && config.header() != null) {
            builder.setCommonHeader(config.header());
        }
        RxHttpManager.setHttpEngine(builder.build());
    }
}
