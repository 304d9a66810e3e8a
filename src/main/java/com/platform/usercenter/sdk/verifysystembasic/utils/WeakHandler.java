/*
 * Forwards messages from an Android Handler to a Handler.Callback that is reached through a
 * SoftReference, while also keeping a strong reference to that callback for as long as this object
 * is reachable. ChainedRef nodes form a doubly linked list, and their links change only under a
 * shared lock. Each node owns a WeakRunnable that first unlinks the node and then runs the wrapped
 * Runnable, if that Runnable has not been reclaimed.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.SoftReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 封装一个软引用回调的Handler
 */
public class WeakHandler {
    private final ExecHandler handler;
    /**
     * Handed to chainHead; unlink() holds this lock around every change to the node's links.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Head node with a null runnable, so running its WeakRunnable only unlinks it and runs
     * nothing.
     */
    private final ChainedRef chainHead = new ChainedRef(this.lock, (Runnable)null);
    /**
     * This strong reference keeps the callback from being reclaimed while this object is
     * reachable, even though ExecHandler holds it only softly.
     */
    private final Handler.Callback callback;

    public WeakHandler(Looper looper, Handler.Callback callback) {
        this.callback = callback;
        handler = new ExecHandler(looper, new SoftReference<>(callback));
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        // Handler's no-argument constructor binds to the calling thread's Looper, so this
        // constructor throws on a thread that has no Looper.
        handler = new ExecHandler(new SoftReference<Handler.Callback>(callback));
    }

    public final Handler getHandler() {
        return handler;
    }

    /**
     * A null token removes every pending callback and message on this handler.
     */
    public final void removeCallbacks(Object obj) {
        handler.removeCallbacksAndMessages(obj);
    }

    static class ChainedRef {
        ChainedRef next = null;
        final WeakRunnable weakRunnable;
        ChainedRef previous = null;
        final Runnable runnable;
        Lock lock;

        public ChainedRef(Lock lock, Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            this.weakRunnable = new WeakRunnable(new SoftReference<>(runnable), new SoftReference<>(this));
        }

        /**
         * Splices the neighbours together and clears this node's own links. For example, A<->B<->C
         * becomes A<->C when B unlinks. A second call finds both links null and changes nothing.
         */
        public WeakRunnable unlink() {
            this.lock.lock();

            try {
                if (this.previous != null) {
                    this.previous.next = this.next;
                }

                if (this.next != null) {
                    this.next.previous = this.previous;
                }

                this.previous = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }

            return this.weakRunnable;
        }
    }

    static class WeakRunnable implements Runnable {
        private final SoftReference runnableRef;
        private final SoftReference chainRef;

        WeakRunnable(SoftReference runnableRef, SoftReference chainRef) {
            this.runnableRef = runnableRef;
            this.chainRef = chainRef;
        }

        @Override
        public void run() {
            Runnable runnable = (Runnable) this.runnableRef.get();
            // Either reference may already be cleared. The node is unlinked before the runnable
            // runs, even when the runnable itself is gone.
            ChainedRef chainedRef = (ChainedRef) this.chainRef.get();
            if (chainedRef != null) {
                chainedRef.unlink();
            }

            if (runnable != null) {
                runnable.run();
            }

        }
    }

    private static class ExecHandler extends Handler {
        private final SoftReference callbackRef;

        ExecHandler(SoftReference callbackRef) {
            this.callbackRef = callbackRef;
        }

        ExecHandler(Looper looper, SoftReference callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(Message message) {
            if (this.callbackRef == null) {
                return;
            }
            // If the callback has been reclaimed, get() returns null and the message is dropped
            // unhandled.
            Handler.Callback callback = (Handler.Callback) this.callbackRef.get();
            if (callback == null) {
               return;
            }
            callback.handleMessage(message);
        }
    }
}
