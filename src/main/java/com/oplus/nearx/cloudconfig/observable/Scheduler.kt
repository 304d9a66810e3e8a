/*
 * Decides where a delivery runs: the main scheduler posts the work to the Android main looper, or
 * runs it inline when already on the main thread, and the io scheduler submits it to the thread
 * manager with a 30-second timeout and ExecuteCallableListener for logging.
 */
package com.oplus.nearx.cloudconfig.observable

import android.os.Handler
import android.os.Looper
import com.oplus.threadtask.NearXThreadManager
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class Scheduler private constructor(
        private val onMain: Boolean = false
) {
    companion object {

        private val main = Scheduler(true)
        val io = Scheduler()

        val mainScheduler: Scheduler
            get() {
                return main
            }

        private fun executeCallable(callable: Callable<Unit>) {
            NearXThreadManager.getInstance().executeWithTimeout(callable, ExecuteCallableListener, false, 30, TimeUnit.SECONDS)
        }

        fun executeTask(task: Callable<Unit>) {
            executeCallable(task)
        }
    }

    /**
     * On the main scheduler, every call returns the same lazily built MainWorker; on io, each call
     * returns a new stateless IOWorker.
     */
    fun createWorker() :Worker{
        return if (onMain){
            mainWorker
        }else{
            IOWorker()
        }
    }


    private val mainWorker : MainWorker by lazy {
        MainWorker()
    }

    class MainWorker : Worker {
        private val handler = Handler(Looper.getMainLooper())

        override fun schedule(action: Callable<Unit>) {
            // Running inline on the main thread delivers synchronously, before schedule returns.
            if (Looper.myLooper() == Looper.getMainLooper()){
                action.call()
            }else{
                handler.post {
                    action.call()
                }
            }
        }
    }

    class IOWorker : Worker {

        override fun schedule(action: Callable<Unit>) {
            executeCallable(action)
        }
    }

    interface Worker {

        fun schedule(action: Callable<Unit>)

    }

}
