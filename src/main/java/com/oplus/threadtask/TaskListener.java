package com.oplus.threadtask;

/** Told when a task handed to NearXThreadManager ends: its state, its value, the thread it ran on and its error. */
public interface TaskListener<V> {
    void onComplete(ResultState state, V value, Thread thread, Throwable error);
}
