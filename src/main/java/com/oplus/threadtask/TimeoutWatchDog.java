/*
 * Checks each watched task once its timeout has passed and calls stop on any that report
 * themselves unfinished. watch schedules a single delayed check per call. The check reaches the
 * task through a weak reference, so the watchdog alone does not keep a task reachable.
 */
package com.oplus.threadtask;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 超时检测
 *
 */
class TimeoutWatchDog{

    /**
     * One thread runs all checks and their stop calls one at a time, so a slow stop delays checks
     * due after it.
     */
    private final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r);
                    t.setName("TimeoutWatchDog-thread");
                    return t;
                }
            });

    private TimeoutWatchDog() {

    }

    public static TimeoutWatchDog getInstance() {
        return Singleton.instance;
    }

    /**
     * 开启超时检测
     * @param task 被检测执行情况的task
     * @param timeout 超时时间
     * @param timeUnit 超时时间单位
     */
    public void watch(final WatchDogTask task, long timeout, TimeUnit timeUnit) {
        // If the task has been collected before the check runs, nothing happens, which is why
        // TimeoutCallable keeps its watch in a field.
        final WeakReference<WatchDogTask> reference = new WeakReference<WatchDogTask>(task);
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                WatchDogTask watchTask = reference.get();
                if (watchTask != null) {
                    if (!watchTask.isComplete()) {
                        // 任务没有完成，则执行中断操作
                        watchTask.stop();
                    }
                }
            }
        }, timeout, timeUnit);
    }

    private static class Singleton {
        private static final TimeoutWatchDog instance = new TimeoutWatchDog();
    }

}
