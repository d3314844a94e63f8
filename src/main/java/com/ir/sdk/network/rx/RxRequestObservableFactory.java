package com.ir.sdk.network.rx;

import io.reactivex.Observable;

/**
 * Makes the Observable that runs a request and emits its parsed result.
 */
public interface RxRequestObservableFactory {
    <T> Observable<T> create(RxRequest<T> request);
}
