package com.ir.sdk.network.config;

import com.ir.sdk.network.toolbox.ICommonHeader;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Settings of the HTTP engine; null means the engine's default. Timeouts are in seconds.
 */
public interface INetConfig {
    Integer connectTimeout();

    Integer readTimeout();

    Integer writeTimeout();

    ICommonHeader header();

    List<Interceptor> interceptors();
}
