/*
 * Runs asynchronous calls on a cached thread pool, with at most 64 running at once. enqueue starts
 * a call right away while fewer than 64 are running, and otherwise queues it as pending. finished
 * removes a call from the running set, then promotes pending calls in arrival order until the cap
 * is reached again. Pool threads are named "Epona Route" and are non-daemon, and idle threads end
 * after 60 seconds.
 */
package com.oplus.epona;

import com.oplus.epona.internal.RealCall;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Route {
    private final int maxRequests = 64;
    /**
     * This initializer calls getExecutor while executor is still null, so the pool is built
     * exactly once during construction.
     */
    private ExecutorService executor = getExecutor();
    private ArrayDeque pendingCalls = new ArrayDeque();
    private ArrayDeque runningCalls = new ArrayDeque();

    private ThreadFactory createThreadFactory(final String nameFormat, final Boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return Route.newThread(nameFormat, daemon, runnable);
            }
        };
    }

    private synchronized ExecutorService getExecutor() {
        if (this.executor == null) {
            // A SynchronousQueue holds no tasks, so each execute hands the call to an idle thread
            // or starts a new one; the pool itself sets no thread limit.
            this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), createThreadFactory("Epona Route", false));
        }
        return this.executor;
    }

    private static Thread newThread(String nameFormat, Boolean daemon, Runnable runnable) {
        Thread result = new Thread(runnable, nameFormat);
        result.setDaemon(daemon.booleanValue());
        return result;
    }

    public void onCallStarted(RealCall call) {
    }

    public void onCallFinished(RealCall call) {
    }

    // Moves pending calls to the running queue until the running limit is reached.
    private synchronized void promoteCalls() {
        if (this.runningCalls.size() >= 64) {
            return;
        }
        if (this.pendingCalls.isEmpty()) {
            return;
        }
        Iterator i = this.pendingCalls.iterator();
        while (i.hasNext()) {
            RealCall.AsyncCall call = (RealCall.AsyncCall) i.next();
            this.runningCalls.add(call);
            this.executor.execute(call);
            i.remove();
            // Example: with 63 running and 5 pending, one pending call starts, the count reaches
            // 64, and the other four stay queued.
            if (this.runningCalls.size() >= 64) {
                return;
            }
        }
    }

    public synchronized void enqueue(RealCall.AsyncCall call) {
        if (this.runningCalls.size() < 64) {
            this.runningCalls.add(call);
            this.executor.execute(call);
        } else {
            this.pendingCalls.add(call);
        }
    }

    public void finished(RealCall.AsyncCall call, boolean isSync) {
        synchronized (this) {
            this.runningCalls.remove(call);
        }
        // Promotion rechecks the running count under the lock, so a call enqueued between these
        // two steps still counts toward the cap.
        promoteCalls();
    }

    RealCall createCall(Request request) {
        return RealCall.create(this, request);
    }
}
