package com.oplus.threadtask;

import java.util.concurrent.ScheduledFuture;

/** A scheduled task whose end is told to a listener, on the main thread when asked. */
public interface TimeoutScheduledFuture<V> extends ScheduledFuture<V> {
    void subscribe(TaskListener listener, boolean mainThread);
}
