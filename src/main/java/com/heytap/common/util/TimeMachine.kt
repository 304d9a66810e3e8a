/*
 * Supplies the current wall-clock millis, reading a lazily created system-zone Clock on API 26+
 * and System.currentTimeMillis on older versions.
 */
package com.heytap.common.util

import android.os.Build
import java.time.Clock

object TimeMachine {

    private var clock: Any? = null

    fun now(): Long {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                if (clock is Clock) {
                    (clock as Clock).millis()
                } else {
                    // On API 26+ the first call creates the clock but still answers from
                    // System.currentTimeMillis, and later calls read the clock.
                    ensureClock()
                    System.currentTimeMillis()
                }
            }
            else -> System.currentTimeMillis()
        }
    }

    fun ensureClock() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        if (clock != null) {
            return
        }

        synchronized(TimeMachine::class.java) {
            clock = Clock.systemDefaultZone()
        }
    }
}
