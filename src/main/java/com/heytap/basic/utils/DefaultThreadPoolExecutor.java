/*
 * Thread pool that logs any exception or cancellation a task ends with, including those hidden
 * inside Future-wrapped tasks.
 */
package com.heytap.basic.utils;

import com.heytap.basic.utils.log.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务执行结束后记录其抛出的异常
 */
public class DefaultThreadPoolExecutor extends ThreadPoolExecutor {
    public DefaultThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Tasks passed to submit() are wrapped in a FutureTask, which stores the exception instead
        // of throwing it, so t arrives null. The task has already finished when afterExecute runs,
        // so get() returns or throws at once instead of waiting.
        if (t == null && r instanceof Future) {
            try {
                ((Future<?>) r).get();
            } catch (CancellationException ce) {
                t = ce;
            } catch (ExecutionException ee) {
                // ExecutionException only wraps the failure; its cause is the exception the task
                // actually threw.
                t = ee.getCause();
            } catch (InterruptedException ie) {
                // Restores the interrupt flag that get() cleared, so the worker thread still sees
                // the interrupt.
                Thread.currentThread().interrupt(); // ignore/reset
            }
        }
        if (t != null) {
            // Logs the name of the worker thread that ran the task, together with the message
            // only. The message can be null for exceptions created without one.
            Logger.errorFormat("DefaultThreadPoolExecutor",
                    "Running thread appeared exception! Thread [%s], because [%s]",
                    Thread.currentThread().getName(), t.getMessage());
        }
    }
}
