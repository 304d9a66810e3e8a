/*
 * Holds one main-thread Handler and one cached thread pool shared by all callers. Posting to the
 * main thread always queues the work, even on the main thread, unlike runOnUiThread in Tasks.kt.
 * The pool starts threads as needed and reuses idle ones.
 */
package com.ixlalor.membership.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void postOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postOnBackgroundThread(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
