/*
 * Stand-in for the thread pool library com.geek.thread (thread-pool, not served by any registry):
 * a task with its priority; callers implement run().
 */
package com.geek.thread.task;

import com.geek.thread.ThreadPriority;

public abstract class GeekRunnable implements Runnable {
    public GeekRunnable(ThreadPriority priority) {
    }
}
