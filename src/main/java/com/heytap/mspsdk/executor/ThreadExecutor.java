/*
 * Runs the MSP SDK's background tasks one at a time, in submission order, on a single daemon
 * worker shared through a process-wide singleton.
 */
package com.heytap.mspsdk.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The MSP SDK's background executor: one worker thread, kept alive 30 s when idle. */
public final class ThreadExecutor {
    private static final ThreadExecutor INSTANCE = new ThreadExecutor();
    private final ExecutorService executor;

    private ThreadExecutor() {
        // The unbounded queue never rejects a task for capacity; queued tasks wait in order behind
        // the running one.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                r -> {
                    Thread t = new Thread(r, "msp-sdk-worker");
                    t.setDaemon(true);
                    return t;
                });
        // Lets even the single core thread end after 30 s idle. The next execute call starts a
        // fresh thread.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static ThreadExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
