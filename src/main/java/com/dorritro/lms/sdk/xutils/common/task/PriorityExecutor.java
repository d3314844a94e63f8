package com.dorritro.lms.sdk.xutils.common.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The threads a request runs on: poolSize threads taking the tasks first in, first out (fifo) or
 * last in, first out.
 */
public class PriorityExecutor extends ThreadPoolExecutor {

    public PriorityExecutor(int poolSize, boolean fifo) {
        super(poolSize, poolSize, 30, TimeUnit.SECONDS,
                fifo ? new LinkedBlockingQueue<>() : new java.util.concurrent.LinkedBlockingDeque<Runnable>() {
                    @Override
                    public boolean offer(Runnable runnable) {
                        return offerFirst(runnable);
                    }
                });
        allowCoreThreadTimeOut(true);
    }

    public PriorityExecutor(boolean fifo) {
        this(5, fifo);
    }
}
