/*
 * Single shared holder of the OkHttpClient and common header used to run requests synchronously.
 * doRequest builds a call from the entity's request and stores that call on the entity. It then
 * executes the call on the calling thread and writes either the response or the caught exception
 * back to the entity.
 */
package com.ir.sdk.network.rx.engine.okhttp;

import com.ir.sdk.network.toolbox.ICommonHeader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpHandler {
    private OkHttpClient mClient;
    private ICommonHeader mCommonHeader;

    private OkHttpHandler() {

    }

    public ICommonHeader getCommonHeader() {
        return mCommonHeader;
    }

    public void setCommonHeader(ICommonHeader commonHeader) {
        this.mCommonHeader = commonHeader;
    }

    public void setOkHttpClient(OkHttpClient client) {
        this.mClient = client;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the instance lazily
     * and thread-safely without locks.
     */
    private static class OkHttpClientHolder {
        private final static OkHttpHandler instance = new OkHttpHandler();
    }

    public static final OkHttpHandler getInstance() {
        return OkHttpClientHolder.instance;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public void doRequest(BaseOkHttpEntity entity) {
        Call call = genCall(entity);
        // A null request produces no call, so the entity receives an exception instead of a
        // response.
        if (call == null) {
            entity.setException(new Exception("OkHttpHandler:call is empty!"));
        } else {
            entity.setCall(call);
            try {
                entity.setResponse(call.execute());
            } catch (Exception e) {
                entity.setException(e);
            }
        }
    }

    private Call genCall(BaseOkHttpEntity entity) {
        if (entity == null) {
            return null;
        }

        Request request = entity.getRequest();
        if (request == null) {
            return null;
        }

        // Used when setOkHttpClient was never called, for example if RxHttpEngineBuilder.build()
        // has not run; the lazily built client still logs through LogInterceptor.
        if(mClient == null){
            mClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new LogInterceptor())
                    .build();
        }

        return mClient.newCall(request);
    }

    @Deprecated
    public static void setClient(OkHttpClient mClient) {

    }
}
