package com.oplus.threadtask;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 定义可设置超时时间的Excutor接口
 * 新增自定义超时时间的接口
 *
 */
interface TimeoutExecutor extends ExecutorService {

    <V> TimeoutScheduledFuture<V> schedule(Callable<V> callable, long delay, long timeout, TimeUnit unit);

    /**
     * The unit covers initialDelay, period or delay, and timeout alike; the timeout applies to
     * each run separately.
     */
    TimeoutScheduledFuture<Void> scheduleAtFixedRate(Callable<Void> callable, long initialDelay, long period, long timeout, TimeUnit unit);

    TimeoutScheduledFuture<Void> scheduleWithFixedDelay(Callable<Void> callable, long initialDelay, long delay, long timeout, TimeUnit unit);

    /**
     * 立即启动异步任务
     * @param callable 异步任务
     * @param listener 监听结果回调
     * @param mainThread 结果回调是否需要在主线程
     * @param timeout 超时时间
     * @param timeUnit 超时时间单位
     */
    <V> void execute(Callable<V> callable, TaskListener<V> listener, boolean mainThread, long timeout, TimeUnit timeUnit);
}
