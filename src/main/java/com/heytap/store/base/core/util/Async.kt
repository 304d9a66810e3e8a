@file:JvmName("AsyncKt")

package com.heytap.store.base.core.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private const val TAG = "Async"

private val asyncExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

private val poolExecutor: ExecutorService by lazy {
    Executors.newFixedThreadPool(maxOf(2, Runtime.getRuntime().availableProcessors()))
}

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** Runs task on a background thread; an exception is logged, not thrown. */
fun doAsync(task: AsyncContext.() -> Unit): Future<*> {
    val context = AsyncContext()
    return asyncExecutor.submit {
        try {
            context.task()
        } catch (t: Throwable) {
            Log.e(TAG, "doAsync failed", t)
        }
    }
}

/** Runs block on the shared worker pool. */
fun runOnThreadPool(block: () -> Unit) {
    poolExecutor.execute {
        try {
            block()
        } catch (t: Throwable) {
            Log.e(TAG, "runOnThreadPool failed", t)
        }
    }
}

/** Runs block on the main thread: at once when already there, else posted. */
fun runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post(block)
    }
}

/** Posts block to the main thread after delay milliseconds. */
fun postDelayed(delay: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delay)
}

/** Like postDelayed, but drops block when owner is destroyed before the delay ends. */
fun postDelayed(owner: androidx.lifecycle.LifecycleOwner, delay: Long, block: () -> Unit) {
    mainHandler.postDelayed({
        if (owner.lifecycle.currentState != androidx.lifecycle.Lifecycle.State.DESTROYED) block()
    }, delay)
}
