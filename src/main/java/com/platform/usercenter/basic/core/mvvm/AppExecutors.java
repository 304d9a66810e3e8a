/*
 * A lazily built singleton with three executors: one background thread for disk work, a pool of
 * three threads for network work, and one that posts tasks to the main looper.
 */
package com.platform.usercenter.basic.core.mvvm;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Disk, network and main-thread executors of the user-centre SDKs. */
public class AppExecutors {
    private static volatile AppExecutors instance;

    /**
     * Double-checked locking on the volatile field makes sure only one instance is built, even
     * when several threads ask at once.
     */
    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) instance = new AppExecutors();
            }
        }
        return instance;
    }

    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor networkIO = Executors.newFixedThreadPool(3);
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post queues the task even when the caller is already on the main thread, so the task
            // never runs inside the caller's own call.
            handler.post(command);
        }
    };

    public Executor diskIO() { return diskIO; }
    public Executor networkIO() { return networkIO; }
    public Executor mainThread() { return mainThread; }
}
