/*
 * Gives one shared INetConfig through the holder idiom: the JVM creates InsHolder's instance only
 * on the first ins() call, and only once. Connect and read timeouts return 3, while the write
 * timeout, the common header and the interceptors all return null.
 */
package com.ir.tas.base.net.base;

import com.ir.sdk.network.config.INetConfig;
import com.ir.sdk.network.toolbox.ICommonHeader;

import java.util.List;

import okhttp3.Interceptor;

public class NetConfig implements INetConfig {

    public static NetConfig ins(){
        return InsHolder.ins;
    }

    @Override
    public Integer connectTimeout() {
        return 3;
    }

    @Override
    public Integer readTimeout() {
        return 3;
    }

    @Override
    public Integer writeTimeout() {
        return null;
    }

    @Override
    public ICommonHeader header() {
        return null;
    }

    @Override
    public List<Interceptor> interceptors() {
        return null;
    }

    private static final class InsHolder{
        static final NetConfig ins = new NetConfig();
    }
}
