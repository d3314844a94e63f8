/*
 * Turns a request into an Observable through the builder's factory. When the builder has a network
 * scheduler, the Observable is subscribed on it; without one the request runs on whichever thread
 * subscribes.
 */
package com.ir.sdk.network.rx.engine.impl;

import com.ir.sdk.network.rx.RxHttpEngineBuilder;
import com.ir.sdk.network.rx.RxRequest;
import com.ir.sdk.network.rx.engine.RxHttpEngine;

import io.reactivex.Observable;

public class RxHttpEngineImpl implements RxHttpEngine {
    private final RxHttpEngineBuilder builder;

    public RxHttpEngineImpl(RxHttpEngineBuilder builder) {
        this.builder = builder;
    }

    @Override
    public <T> Observable<T> exec(RxRequest<T> request) {
        Observable<T> observable = builder.getRequestObservableFactory().create(request);
        return builder.getNetworkScheduler() != null ? observable.subscribeOn(builder.getNetworkScheduler()) : observable;
    }
}
