/*
 * Stand-in for the thread pool library com.geek.thread (thread-pool, not served by any registry):
 * the kind of pool a task runs in, with the value the callers use.
 */
package com.geek.thread;

public enum ThreadType {
    NORMAL_THREAD
}
