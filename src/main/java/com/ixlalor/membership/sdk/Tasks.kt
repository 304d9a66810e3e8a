@file:JvmName("TasksKt")

package com.ixlalor.membership.sdk

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The receiver of a doAsync block: a weak reference to the object that started it. */
class AsyncContext<T>(val weakRef: WeakReference<T>)

private val mainHandler = Handler(Looper.getMainLooper())
private val executor: ExecutorService = Executors.newCachedThreadPool()

/** Runs the task on a background thread; a throwable goes to the handler (if any). */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AsyncContext<T>.() -> Unit
) {
    val context = AsyncContext(WeakReference(this))
    executor.execute {
        try {
            context.task()
        } catch (t: Throwable) {
            exceptionHandler?.invoke(t)
        }
    }
}

/** Runs the block on the main thread (now when already there). */
fun runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
