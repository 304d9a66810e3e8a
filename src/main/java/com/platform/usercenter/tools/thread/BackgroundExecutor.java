/*
 * Shares one cached thread pool for concurrent jobs and one handler thread, started on first
 * request, whose queue runs posted jobs one at a time in order.
 */
package com.platform.usercenter.tools.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread pool and one background handler for the SDK's small jobs. */
public final class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static Handler handler;

    private BackgroundExecutor() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    public static synchronized Handler getHandler() {
        // The lock on getHandler makes concurrent first calls start only one thread, and every
        // later call returns that same handler.
        if (handler == null) {
            HandlerThread t = new HandlerThread("uc-background");
            t.start();
            handler = new Handler(t.getLooper());
        }
        return handler;
    }
}
