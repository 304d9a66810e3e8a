/*
 * Runs JS timers on a Handler tied to the main looper. start and stop drive a single repeating
 * tick that emits "backgroundTimer". setTimeout and clearTimeout keep one Runnable per id in
 * timeouts so a pending timeout can still be cancelled. invalidate cancels everything when the
 * module is torn down.
 */
package com.ixlalor.store.react.base

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * "RNBackgroundTimer": timers that keep running while the app is in the background. A fired
 * timeout is sent to JS as the "backgroundTimer.timeout" event with its id.
 */
class BackgroundTimerModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guarded by its own lock because the React methods and the posted runnables can run on
     * different threads.
     */
    private val timeouts = HashMap<Int, Runnable>()
    private var tick: Runnable? = null

    override fun getName() = "RNBackgroundTimer"

    @ReactMethod
    fun start(delay: Double) {
        // Cancels any earlier tick first, so a second start replaces the repeating tick instead of
        // adding another.
        stop()
        val r = object : Runnable {
            override fun run() {
                emit("backgroundTimer", null)
                // Re-posts itself after each emit; delay.toLong() drops fractions, e.g. 16.7
                // becomes 16.
                handler.postDelayed(this, delay.toLong())
            }
        }
        tick = r
        handler.postDelayed(r, delay.toLong())
    }

    @ReactMethod
    fun stop() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }

    @ReactMethod
    fun setTimeout(id: Int, timeout: Double) {
        val r = Runnable {
            // Removes its own entry before emitting, so a later clearTimeout for this id finds
            // nothing to cancel.
            synchronized(timeouts) { timeouts.remove(id) }
            emit("backgroundTimer.timeout", id)
        }
        synchronized(timeouts) { timeouts[id] = r }
        handler.postDelayed(r, timeout.toLong())
    }

    @ReactMethod
    fun clearTimeout(id: Int) {
        // The entry is removed under the lock and cancelled outside it; an unknown id does
        // nothing.
        synchronized(timeouts) { timeouts.remove(id) }?.let { handler.removeCallbacks(it) }
    }

    override fun invalidate() {
        stop()
        // Drops every remaining post on this handler, pending timeouts included.
        handler.removeCallbacksAndMessages(null)
        synchronized(timeouts) { timeouts.clear() }
        super.invalidate()
    }

    private fun emit(event: String, data: Any?) {
        // Without an active React instance the event is dropped.
        if (reactContext.hasActiveReactInstance()) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(event, data)
        }
    }
}
