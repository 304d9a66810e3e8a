/*
 * Countdown that, on expiry, marks its preloader as timed out and then hands the re-request
 * callback to the UI thread.
 */
package com.ixlalor.store.loader

import android.os.CountDownTimer
import com.heytap.store.base.core.util.runOnUiThread

class PreloadTimeOutTimer internal constructor(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Must be assigned before the timer finishes, or onFinish throws.
     */
    internal lateinit var preLoader:DataPreLoader
    internal var reRequestCallback:(() -> Unit)? = null
    override fun onFinish() {
        preLoader.setTimedOut(true)
        runOnUiThread(ReRequestRunnable(reRequestCallback))
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
