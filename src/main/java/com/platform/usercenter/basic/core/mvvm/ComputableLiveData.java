/*
 * Defers an expensive computation until the LiveData is first observed, then runs it on a shared
 * cached thread pool and posts the result to observers.
 */
package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** A value computed once on a background thread when its LiveData first gets an observer. */
public abstract class ComputableLiveData<T> {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final AtomicBoolean computed = new AtomicBoolean(false);
    private final LiveData<T> liveData = new LiveData<T>() {
        @Override
        protected void onActive() {
            // compareAndSet lets only the first activation compute; later reactivations keep the
            // already-posted value.
            if (computed.compareAndSet(false, true)) {
                EXECUTOR.execute(() -> postValue(compute()));
            }
        }
    };

    protected abstract T compute();

    public LiveData<T> getLiveData() {
        return liveData;
    }
}
