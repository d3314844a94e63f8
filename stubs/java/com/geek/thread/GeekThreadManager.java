/*
 * Stand-in for the thread pool library com.geek.thread (thread-pool, not served by any registry):
 * one shared pool of background threads that runs the tasks handed to execute.
 */
package com.geek.thread;

import com.geek.thread.task.GeekRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GeekThreadManager {
    private static GeekThreadManager instance;

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "geek-thread");
        t.setDaemon(true);
        return t;
    });

    public static synchronized GeekThreadManager getInstance() {
        if (instance == null) {
            instance = new GeekThreadManager();
        }
        return instance;
    }

    public void execute(GeekRunnable runnable, ThreadType type) {
        pool.execute(runnable);
    }
}
