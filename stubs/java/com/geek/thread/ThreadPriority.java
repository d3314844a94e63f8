/*
 * Stand-in for the thread pool library com.geek.thread (thread-pool, not served by any registry):
 * the task priority, with the value the callers use.
 */
package com.geek.thread;

public enum ThreadPriority {
    NORMAL
}
