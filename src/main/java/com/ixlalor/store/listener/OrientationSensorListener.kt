/*
 * Turns accelerometer readings into a rotation angle of 0..359 degrees, or -1 when the device lies
 * too flat, and posts it to the handler, if there is one, as arg1 of an ORIENTATION_MESSAGE_WHAT
 * message.
 */
package com.ixlalor.store.listener

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Handler
import kotlin.math.atan2
import kotlin.math.roundToInt

class OrientationSensorListener(private val handler: Handler?) : SensorEventListener {
    companion object {
        const val ORIENTATION_MESSAGE_WHAT = 1001
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val ax = -sensorEvent.values[0]
        val ay = -sensorEvent.values[1]
        val az = -sensorEvent.values[2]
        // The angle is computed only when the horizontal gravity is at least half the vertical.
        // For example, values (-9.8, 0, 0) give ax 9.8 and an atan2 of 0, so i is 90.
        val orientationMessage = if ((ax * ax + ay * ay) * 4 >= az * az) {
            // radians to degrees
            var i = 90 - (atan2(-ay.toDouble(), ax.toDouble()).toFloat() * 57.29578f)
                .roundToInt()
            // 90 minus an angle in -180..180 falls in -90..270, and these loops fold it into
            // 0..359.
            while (i >= 360) i -= 360
            while (i < 0) i += 360
            i
        } else -1
        handler?.obtainMessage(ORIENTATION_MESSAGE_WHAT, orientationMessage, 0)?.sendToTarget()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
