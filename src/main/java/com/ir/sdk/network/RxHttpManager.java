/*
 * Shares one engine across threads: setHttpEngine replaces it, and getHttpEngine fails until an
 * engine has been set.
 */
package com.ir.sdk.network;

import com.ir.sdk.network.rx.engine.RxHttpEngine;

/**
 * Holds the engine NetWorkInitialize built.
 */
public class RxHttpManager {
    private static volatile RxHttpEngine httpEngine;

    public static void setHttpEngine(RxHttpEngine engine) {
        httpEngine = engine;
    }

    /**
     * @throws IllegalStateException before NetWorkInitialize.initialize
     */
    public static RxHttpEngine getHttpEngine() {
        // The volatile field is read once, so the null check and the return see the same engine.
        RxHttpEngine engine = httpEngine;
        if (engine == null) {
            throw new IllegalStateException("NetWorkInitialize.initialize has not run");
        }
        return engine;
    }
}
