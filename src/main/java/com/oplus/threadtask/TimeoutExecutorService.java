/*
 * Adapts a ScheduledExecutorService to TimeoutExecutor. The standard ExecutorService methods pass
 * straight to the delegate, while schedule, the two periodic methods and the listener-based
 * execute wrap the task in TimeoutCallable so each run is watched for a timeout. For the schedule
 * methods, one TimeoutScheduledFutureImpl is both the returned future and the TimeoutCallable's
 * listener, so outcomes reach whoever subscribes to it.
 */
package com.oplus.threadtask;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class TimeoutExecutorService implements ExecutorService, TimeoutExecutor {

    /**
     * Tasks given through submit, invokeAll or invokeAny reach this pool unwrapped and get no
     * timeout watch.
     */
    private final ScheduledExecutorService delegate;

    public TimeoutExecutorService(ScheduledExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public <T> List<java.util.concurrent.Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public <V> TimeoutScheduledFuture<V> schedule(final Callable<V> command, long delay, long timeout, TimeUnit unit) {
        // The future is made first because the TimeoutCallable needs it as its listener. Its inner
        // future can be attached only once the delegate returns one.
        final TimeoutScheduledFutureImpl<V> future = new TimeoutScheduledFutureImpl<V>();
        final TimeoutCallable<V> timeoutCallable = new TimeoutCallable<V>(command, future, false);
        // Delay and timeout share one unit: schedule(c, 2, 5, SECONDS) starts c after 2 seconds
        // and interrupts it if it is still running 5 seconds after starting.
        timeoutCallable.setTimeout(timeout, unit);
        future.setFuture(delegate.schedule(timeoutCallable, delay, unit));
        return future;
    }

    @Override
    public TimeoutScheduledFuture<Void> scheduleAtFixedRate(Callable<Void> command, long initialDelay, long period, long timeout, TimeUnit unit) {
        final TimeoutScheduledFutureImpl<Void> future = new TimeoutScheduledFutureImpl<Void>();
        final TimeoutCallable<Void> timeoutCallable = new TimeoutCallable<Void>(command, future, false);
        timeoutCallable.setTimeout(timeout, unit);
        // The same TimeoutCallable runs every period and its return value is dropped. Exceptions
        // from the command are caught inside call(), so they do not reach the pool, where they
        // would cancel later runs.
        future.setFuture(delegate.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                timeoutCallable.call();
            }
        }, initialDelay, period, unit));
        return future;
    }

    @Override
    public TimeoutScheduledFuture<Void> scheduleWithFixedDelay(Callable<Void> command, long initialDelay, long delay, long timeout, TimeUnit unit) {
        final TimeoutScheduledFutureImpl<Void> future = new TimeoutScheduledFutureImpl<Void>();
        final TimeoutCallable<Void> timeoutCallable = new TimeoutCallable<Void>(command, future, false);
        timeoutCallable.setTimeout(timeout, unit);
        // Unlike fixed rate, each run is timed from the end of the previous one. A watch still
        // pending from an earlier run checks only that run's flag, so it leaves the next run
        // alone.
        future.setFuture(delegate.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                timeoutCallable.call();
            }
        }, initialDelay, delay, unit));
        return future;
    }


    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public java.util.concurrent.Future<?> submit(Runnable task) {
        return delegate.submit(task);
    }

    @Override
    public <V> void execute(Callable<V> callable, TaskListener<V> listener, boolean mainThread, long timeout, TimeUnit timeUnit) {
        final TimeoutCallable<V> timeoutCallable = new TimeoutCallable<V>(callable, listener, mainThread);
        timeoutCallable.setTimeout(timeout, timeUnit);
        // Zero delay starts the task as soon as a pool thread is free. The returned future is
        // discarded, so the outcome and value reach the caller only through the listener.
        delegate.schedule(timeoutCallable, 0, TimeUnit.NANOSECONDS);
    }

    @Override
    public <T> List<java.util.concurrent.Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, java.util.concurrent.TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }


    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return delegate.submit(task);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(task, result);
    }
}
