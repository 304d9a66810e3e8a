/*
 * Serves as the future returned by the timeout scheduling methods and as the TaskListener their
 * TimeoutCallable reports to. Future methods forward to the ScheduledFuture attached by setFuture.
 * onComplete relays each reported outcome to the listener set by subscribe, either directly or
 * posted to the main thread.
 */
package com.oplus.threadtask;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 可监听结果的ScheduledFuture
 */
class TimeoutScheduledFutureImpl<V> implements TimeoutScheduledFuture<V>, TaskListener<V> {

    /**
     * Volatile because subscribe runs on the caller's thread while onComplete reads these on a
     * pool thread. subscribe writes mainThread before listener, so seeing the new listener also
     * means seeing its matching mainThread.
     */
    private volatile boolean mainThread;
    private volatile TaskListener listener;
    private ScheduledFuture future;

    public TimeoutScheduledFutureImpl() {
    }

    @Override
    public int compareTo(Delayed delayed) {
        // Before setFuture these methods return defaults: 0 here and from getDelay, false from
        // cancel, isCancelled and isDone, and null from both get methods.
        if(future != null) {
            return future.compareTo(delayed);
        }
        return 0;
    }

    void setFuture(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if(future != null) {
            return future.cancel(mayInterruptIfRunning);
        }
        return false;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        if(future != null) {
            return (V) future.get();
        }
        return null;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, java.util.concurrent.TimeoutException {
        if(future != null) {
            return (V) future.get(timeout, unit);
        }
        return null;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        if(future != null) {
            return future.getDelay(unit);
        }
        return 0;
    }

    @Override
    public boolean isCancelled() {
        if(future != null) {
            return future.isCancelled();
        }
        return false;
    }

    @Override
    public boolean isDone() {
        if(future != null) {
            return future.isDone();
        }
        return false;
    }

    @Override
    public void onComplete(final ResultState state, final Object value, final Thread thread, final Throwable throwable) {
        // Only a listener already subscribed when an outcome arrives receives it, and with none
        // the outcome is dropped. A periodic task delivers each run's outcome here separately.
        if (listener != null) {
            if (!mainThread) {
                listener.onComplete(state, value, thread, throwable);
            } else {
                MainHandlerManager.getInstance().post(new Callable() {
                    @Override
                    public Object call() {
                        listener.onComplete(state, value, thread, throwable);
                        return null;
                    }
                });
            }
        }
    }

    @Override
    public void subscribe(TaskListener listener, boolean mainThread) {
        this.mainThread = mainThread;
        this.listener = listener;
    }
}
