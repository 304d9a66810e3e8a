/*
 * Runs background Callables with a timeout and a result callback. The single instance builds one
 * four-thread scheduled pool, wraps it in TimeoutExecutorService and passes both execute methods
 * to it. That service wraps each Callable in TimeoutCallable, which arms the watchdog and reports
 * to the TaskListener.
 */
package com.oplus.threadtask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台线程管理器
 *
 */
public class NearXThreadManager {

    private final TimeoutExecutor executor;

    private NearXThreadManager() {
        executor = createExecutor();
    }

    private TimeoutExecutorService createExecutor() {
        ScheduledExecutorService scheduledExecutorService =
                Executors.newScheduledThreadPool(4, new ThreadFactory() {
                    // Counter belongs to this one factory, so pool threads are named
                    // ThreadTaskManager-thread-0, -1, -2 and so on in creation order.
                    private final AtomicInteger counter = new AtomicInteger(0);

                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName("ThreadTaskManager-thread-" + counter.getAndIncrement());
                        return thread;
                    }
                });
        return new TimeoutExecutorService(scheduledExecutorService);
    }

    /**
     *
     * @return 单实例
     */
    public static NearXThreadManager getInstance() {
        return Singleton.instance;
    }


    /**
     * 执行异步任务（默认超时时间10s）
     *
     * @param callable 异步任务
     * @param listener 监听结果回调
     */
    public void execute(Callable callable, TaskListener listener) {
        // Callbacks run on a pool thread, not the main thread, and the task is interrupted if it
        // is still running 10 seconds after it starts. A null listener means no callback at all.
        executeWithTimeout(callable, listener, false, 10, TimeUnit.SECONDS);
    }


    /**
     * 执行异步任务(带自定义的超时时间)
     * @param callable 异步任务
     * @param listener 监听结果回调
     * @param mainThread 是否在主线程中进行回调
     * @param timeout 超时时间
     * @param timeUnit 计时单位
     */
    public void executeWithTimeout(Callable callable, TaskListener listener, boolean mainThread, long timeout, TimeUnit timeUnit) {
        // The timeout clock starts when a pool thread begins call(), not here. A fifth task queued
        // behind four busy ones has none of its waiting time counted.
        executor.execute(callable, listener, mainThread, timeout, timeUnit);
    }

    private static class Singleton {
        private static final NearXThreadManager instance = new NearXThreadManager();
    }
}
