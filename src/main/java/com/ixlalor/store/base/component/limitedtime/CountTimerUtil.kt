package com.ixlalor.store.base.component.limitedtime

import android.os.CountDownTimer
import java.lang.ref.WeakReference

/**
 * Simple CountDown Timer
 */
class CountTimerUtil(
    millisInFuture: Long,
    countDownInterval: Long,
    countdownTimeView: CountdownTimeView,
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Held weakly so that a running timer does not keep the view alive.
     */
    private var viewRef: WeakReference<CountdownTimeView>? = WeakReference(countdownTimeView)

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Once the view has been collected, the timer cancels itself instead of ticking with
        // nothing to update.
        viewRef?.get()?.setTime(millisUntilFinished) ?: cancel()
    }

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
    }
}
