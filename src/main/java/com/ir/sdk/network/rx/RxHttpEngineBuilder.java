/*
 * Collects engine settings through chained setters, then build() fills in defaults, installs
 * shared state and creates the engine. build() first corrects the timeout, then picks the request
 * observable factory creator and calls it with this builder. After that it creates or reuses the
 * OkHttpClient and attaches one LogInterceptor. It then hands that client to the OkHttpHandler
 * singleton, registers the OOM reporter and initializes NetworkHook. Because the factory is
 * created before the client default is filled in, a factory that reads getOkHttpClient() during
 * create sees only a client set with setOkHttpClient.
 */
package com.ir.sdk.network.rx;

import android.content.Context;

import com.ir.sdk.network.monitor.OOMReporter;
import com.ir.sdk.network.rx.engine.RxHttpEngine;
import com.ir.sdk.network.rx.engine.impl.RxHttpEngineImpl;
import com.ir.sdk.network.rx.engine.okhttp.LogInterceptor;
import com.ir.sdk.network.rx.engine.okhttp.OkHttpHandler;
import com.ir.sdk.network.rx.engine.okhttp.RxOkhttpRequestObservableFactory;
import com.ir.sdk.network.toolbox.ICommonHeader;
import com.ir.sdk.network.utils.NetworkHook;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RxHttpEngineBuilder {

    public static final long DEFAULT_TIMEOUT = 30000;
    private Context context;

    private OkHttpClient mOkHttpClient;

    private String defaultCacheDir;
    private long defaultTimeout = DEFAULT_TIMEOUT;
    private ICommonHeader commonHeader;
    private Scheduler networkScheduler;
    private OOMReporter.IReport mReporter;

    private RxRequestObservableFactoryCreator rxRequestObservableFactoryCreator;
    private RxRequestObservableFactory requestObservableFactory;

    public Context getContext() {
        return context;
    }

    /** 获取缓存文件目录*/
    public String getCacheDir() {
        return defaultCacheDir;
    }

    /** 设置缓存文件目录 */
    public RxHttpEngineBuilder setCacheDir(String cacheDir) {
        this.defaultCacheDir = cacheDir;
        return this;
    }

    /** 获取公共header管理*/
    public ICommonHeader getCommonHeader() {
        // Created on first read, so a read before setCommonHeader fixes the default instance, and
        // after setCommonHeader(null) the next read creates a fresh default.
        if (commonHeader == null)
            commonHeader = RxHttpDefaultCreator.createDefaultCommonHeader();
        return commonHeader;
    }

    /** 设置公共header管理*/
    public RxHttpEngineBuilder setCommonHeader(ICommonHeader commonHeader) {
        this.commonHeader = commonHeader;
        return this;
    }

    /** 获取默认超时*/
    public long getTimeout() {
        return defaultTimeout;
    }

    /** 设置超时 */
    public RxHttpEngineBuilder setTimeout(long timeout){
        this.defaultTimeout = timeout;
        return this;
    }

    /** 设置网络线程池 */
    public RxHttpEngineBuilder setNetworkScheduler(Executor executor){
        // Both overloads write the same field, so the last call wins; build() fills in no default,
        // so getNetworkScheduler returns null if neither is called.
        networkScheduler = Schedulers.from(executor);
        return this;
    }

    /** 设置网络线程池 */
    public RxHttpEngineBuilder setNetworkScheduler(Scheduler scheduler){
        networkScheduler = scheduler;
        return this;
    }

    /** 获取网络线程池 */
    public Scheduler getNetworkScheduler() {
        return networkScheduler;
    }


    public static class Type{
        /**{@link com.android.volley.Request }*/
        public static final int TYPE_VOLLEY = 0;
        /**{@link okhttp3.Request }*/
        public static final int TYPE_OKHTTP = 1;
    }

    /** 设置HttpEngine类型（参数不生效） */
    public RxHttpEngineBuilder setHttpEngine(int type){
        return this;
    }


    /** 设置RxRequestObservableFactory，如果不设置则使用默认Factory */
    public RxHttpEngineBuilder setRxRequestObservableFactory(RxRequestObservableFactoryCreator creator){
        this.rxRequestObservableFactoryCreator = creator;
        return this;
    }

    /** 获取RxRequestObservableFactory */
    public RxRequestObservableFactory getRequestObservableFactory() {
        // Null until build() runs, since the factory is created only there.
        return requestObservableFactory;
    }

    /** 获取OkHttpClient */
    public OkHttpClient getOkHttpClient() {
        // Before build() this returns only a client given to setOkHttpClient; afterwards it may be
        // a new instance that carries the LogInterceptor.
        return mOkHttpClient;
    }

    /** 设置自定义okClient */
    public RxHttpEngineBuilder setOkHttpClient(OkHttpClient mOkHttpClient) {
        this.mOkHttpClient = mOkHttpClient;
        return this;
    }


    /** 获取OOMReporter */
    public OOMReporter.IReport getOOMReporter() {
        return mReporter;
    }

    /** 设置OOMReporter */
    public RxHttpEngineBuilder setOOMReporter(OOMReporter.IReport reporter) {
        this.mReporter = reporter;
        return this;
    }

    private int httpEngineType = Type.TYPE_VOLLEY;

    /**
     * Keeps the application context, so the builder does not hold on to the short-lived context it
     * was given.
     */
    public RxHttpEngineBuilder(Context c) {
        this.context = c.getApplicationContext();
    }

    public interface RxRequestObservableFactoryCreator{
        RxRequestObservableFactory create(RxHttpEngineBuilder builder);
    }


    /**
     * Used by build() when no creator was set; it builds an OkHttp-based factory from this
     * builder.
     */
    private static final RxRequestObservableFactoryCreator DEFAULT_REQUEST_FACTORY_CREATOR = new RxRequestObservableFactoryCreator() {
        @Override
        public RxRequestObservableFactory create(RxHttpEngineBuilder builder) {
            return new RxOkhttpRequestObservableFactory(builder);
        }
    };

    public RxHttpEngine build(){
        // Zero or negative timeouts fall back to the default, so after setTimeout(-1) and build(),
        // getTimeout returns 30000.
        if (defaultTimeout <= 0){
            defaultTimeout = DEFAULT_TIMEOUT;
        }

        if(rxRequestObservableFactoryCreator == null){
            rxRequestObservableFactoryCreator = DEFAULT_REQUEST_FACTORY_CREATOR;
        }

        // The creator receives this builder as it stands now, before the client default and the
        // interceptor are applied below.
        requestObservableFactory = rxRequestObservableFactoryCreator.create(this);

        if (mOkHttpClient == null) {
            mOkHttpClient = RxHttpDefaultCreator.creatDefaultOkHttpClient();
        }

        // 确保只添加一次日志拦截器
        List<Interceptor> interceptorList = mOkHttpClient.networkInterceptors();
        boolean isSetInterceptor = false;
        for(Interceptor interceptor : interceptorList){
            if(interceptor instanceof LogInterceptor){
                isSetInterceptor = true;
                break;
            }
        }
        if(!isSetInterceptor){
            mOkHttpClient = mOkHttpClient.newBuilder().addNetworkInterceptor(new LogInterceptor()).build();
        }

        // genCall in OkHttpHandler uses this client for every call, so the client from the most
        // recent build() replaces any earlier one.
        OkHttpHandler.getInstance().setOkHttpClient(mOkHttpClient);

        if (mReporter == null)
            mReporter = RxHttpDefaultCreator.creatDefaultOOMReporter();
        OOMReporter.with(mReporter);
        NetworkHook.init(getContext());

        return new RxHttpEngineImpl(this);
    }
}
