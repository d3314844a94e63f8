/*
 * Creates a Handler whose messages run on a new, named HandlerThread started just for it.
 */
package com.gartelor.iruvccamera.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A Handler on a thread of its own.
 */
public class HandlerThreadHandler extends Handler {

    private HandlerThreadHandler(Looper looper) {
        super(looper);
    }

    public static HandlerThreadHandler createHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        // The thread must start first, because getLooper waits until the thread's looper exists.
        thread.start();
        return new HandlerThreadHandler(thread.getLooper());
    }
}
