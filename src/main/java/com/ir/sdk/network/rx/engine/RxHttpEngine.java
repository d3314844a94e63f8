package com.ir.sdk.network.rx.engine;

import com.ir.sdk.network.rx.RxRequest;

import io.reactivex.Observable;

/**
 * Runs requests.
 */
public interface RxHttpEngine {
    /**
     * Cold: the request is sent on subscription, on the engine's network scheduler unless the
     * caller picks another.
     */
    <T> Observable<T> exec(RxRequest<T> request);
}
