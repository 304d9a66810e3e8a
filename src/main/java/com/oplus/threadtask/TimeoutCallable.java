/*
 * Wraps a task so each run is watched for a timeout and its outcome is reported to a TaskListener.
 * call() records the running thread, registers a per-run watch with TimeoutWatchDog, runs the task
 * and maps the outcome to SUCCESS, TIMEOUT or FAIL. notifyComplete then delivers the callback on
 * the main thread through MainHandlerManager or on a pool thread through NearXThreadManager. One
 * instance may be called repeatedly, as periodic scheduling does, because each call resets the
 * completed flag and builds a fresh watch.
 */
package com.oplus.threadtask;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 自定义callable
 * 新增功能：
 * 1：增加超时功能
 * 2：可监听结果状态以及返回值
 *
 */
class TimeoutCallable<V> implements Callable<V>, WatchDogTask {

    private final TaskListener listener;
    private final Callable callable;
    private final boolean mainThread;
    /**
     * Default of 10 seconds applies unless setTimeout runs before call().
     */
    private long timeout = 10;
    private TimeUnit timeUnit = TimeUnit.SECONDS;

    /**
     * Set once a result is reported; isComplete() reads it. Each run is watched through its own flag.
     */
    private final AtomicBoolean completed = new AtomicBoolean(false);

    private Thread runThread;

    /**
     * The watch of the current run; held here because the watchdog keeps only a weak reference.
     */
    private WatchDogTask runWatch;

    /**
     * 构造函数
     * @param callable 异步任务
     * @param listener 监听结果
     * @param mainThread 结果回调是否需要在主线程中
     */
    TimeoutCallable(Callable callable, TaskListener listener, boolean mainThread) {
        this.callable = callable;
        this.listener = listener;
        this.mainThread = mainThread;
    }

    protected void notifyComplete(final ResultState state, final Object value, final Throwable error) {
        completed.compareAndSet(false, true);
        // With no listener only the completed flag changes, which also ends the chain when the
        // callback below is submitted with a null listener.
        if (listener == null) {
            return;
        }

        Callable r = new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    listener.onComplete(state, value, runThread, error);
                } catch (Throwable e) {
                    // 防止回调的时候的异常抛出去
                    Log.e("TimeoutCallable", "onComplete error = " + Log.getStackTraceString(e));
                }
                return null;
            }
        };

        if (mainThread) {
            MainHandlerManager.getInstance().post(r);
        } else {
            // The callback runs as another TimeoutCallable with a null listener, so it gets the
            // default 10-second watch and triggers no further callback.
            NearXThreadManager.getInstance().execute(r, null);
        }
    }

    @Override
    public V call() {
        V result = null;
        completed.set(false);
        runThread = Thread.currentThread();
        final AtomicBoolean runDone = new AtomicBoolean(false);
        final Thread watchedThread = runThread;
        // The watch captures this run's own flag and thread, so a check left over from an earlier
        // run sees that run as done and cannot interrupt a later run.
        runWatch = new WatchDogTask() {
            @Override
            public boolean isComplete() {
                return runDone.get();
            }

            @Override
            public void stop() {
                if (!runDone.get()) {
                    watchedThread.interrupt();
                }
            }
        };
        TimeoutWatchDog.getInstance().watch(runWatch, timeout, timeUnit);
        try {
            if (callable != null) {
                result = (V)callable.call();
            } else {
                Log.e("TimeoutCallable", "Error, mCallable is null");
            }
            notifyComplete(ResultState.SUCCESS, result, null);
        } catch (InterruptedException e) {
            notifyComplete(ResultState.TIMEOUT, null, new TimeoutException(e));
        } catch (Throwable e) {
            notifyComplete(ResultState.FAIL, null, e);
        } finally {
            // Done is marked in finally, after reporting, so every outcome disarms this run's
            // watch.
            runDone.set(true);
        }
        return result;
    }

    protected void setTimeout(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.timeUnit = unit;
    }

    @Override
    public boolean isComplete() {
        return completed.get();
    }

    @Override
    public void stop() {
        if (runThread != null) {
            runThread.interrupt();
        }
    }
}
