/*
 * Drives the activity's requested orientation from the system auto-rotate setting and from
 * accelerometer angles, and keeps a content view's bottom padding matched to the system-bar
 * insets. attach must run first: it creates the main-thread handler, registers the auto-rotate
 * observer for the ACCELEROMETER_ROTATION setting, and picks full-sensor or portrait mode.
 * registerListeners then hooks the insets, sensor and display callbacks to the content view, and
 * detach undoes the registrations. Angles from OrientationSensorListener reach the handler as
 * messages, which it maps to landscape, reverse landscape, portrait or full-sensor requests.
 */
package com.ixlalor.store.listener

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixlalor.store.dispatcher.Dispatcher
import unnamed.AutoRotateObserver

class RotateAdapter {
    /**
     * Set only in attach, so calling detach before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var autoRotateObserver: AutoRotateObserver

    /**
     * These stay null until registerSensorListener runs, and until then the safe calls in
     * registerListeners and detach do nothing.
     */
    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    private var orientationListener: OrientationSensorListener? = null
    /**
     * Set only by attach when auto-rotate is on and appType is nonzero; while it is null, no
     * display listener is registered.
     */
    private var displayManager: DisplayManager? = null
    private var displayListener: DisplayManager.DisplayListener? = null

    private var handler: Handler? = null

    /**
     * Holds the last insets seen by the inset listener; before the first dispatch it is null and
     * the bottom padding falls back to 0.
     */
    private var windowInsets: WindowInsetsCompat? = null

    private fun updatePadding(contentLayout: View) {
        applyInsetsPadding(contentLayout)
    }

    private fun registerDisplayListener(contentLayout: View) {
        val listener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {
            }

            override fun onDisplayRemoved(displayId: Int) {
            }

            override fun onDisplayChanged(displayId: Int) {
                updatePadding(contentLayout)
            }
        }
        displayListener = listener
        displayManager?.registerDisplayListener(listener, null)
    }

    private fun initHandler(activity: AppCompatActivity) {
        handler = object : Handler(activity.mainLooper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    OrientationSensorListener.ORIENTATION_MESSAGE_WHAT -> {
                        val orientation = msg.arg1
                        // Bands are degrees from OrientationSensorListener, so 90 requests reverse
                        // landscape and 270 requests landscape. The value -1 and the exact values
                        // 0, 45, 135, 225 and 315 match no band, so the current request stays.
                        when (orientation) {
                            in 46..134 -> {
                                activity.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            }

                            in 136..224 -> {
                                activity.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                            }

                            in 226..314 -> {
                                activity.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }

                            in 316..359, in 1..44 -> {
                                activity.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                        }
                    }
                }
                super.handleMessage(msg)
            }
        }
    }

    fun applyPaddingForAppType(root: View) {
        if (Dispatcher.getDispatcher().appType != 0) {
            applyInsetsPadding(root)
        }
    }

    fun attach(activity: AppCompatActivity) {
        initHandler(activity)
        autoRotateObserver = AutoRotateObserver(handler, this, activity.contentResolver).apply {
            context = activity
        }
        // The observer is registered with notifyForDescendants set to true and kept in the field
        // so that detach can unregister it.
        activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true,
            autoRotateObserver
        )
        // A missing setting reads as 0, so sensor-driven rotation needs both auto-rotate on and a
        // nonzero appType; otherwise the activity is pinned to portrait.
        if (Settings.System.getInt(
                activity.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                0
            ) == 1 && Dispatcher.getDispatcher().appType != 0
        ) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            scheduleSensorRegistration(activity)
            displayManager =
                activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun registerListeners(contentLayout: View) {
        // The listener stores the insets for later padding updates and returns them unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { view, insets ->
            windowInsets = insets
            applyInsetsPadding(view)
            insets
        }
        sensorManager?.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_UI)
        updatePadding(contentLayout)
        registerDisplayListener(contentLayout)
    }

    fun scheduleSensorRegistration(activity: AppCompatActivity?) {
        // The registration task is created but not invoked here.
        val registration = { registerSensorListener(activity) }
    }

    fun detach(activity: AppCompatActivity) {
        sensorManager?.unregisterListener(orientationListener)
        displayManager?.unregisterDisplayListener(displayListener)
        activity.contentResolver.unregisterContentObserver(autoRotateObserver)
    }

    /**
     * Uses only the system-bar bottom inset and resets left, top and right to 0; a 48 px
     * navigation bar, for example, gives padding (0, 0, 0, 48).
     */
    private fun applyInsetsPadding(view: View) {
        val insets = windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
        view.setPadding(
            0, 0, 0, insets.bottom
        )
    }

    /**
     * Returns null when the activity or the sensor service is missing, and otherwise the result of
     * registerListener. The new listener posts to the handler made by initHandler, so a listener
     * built before that posts nothing.
     */
    private fun registerSensorListener(activity: AppCompatActivity?): Boolean? {
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        orientationListener = OrientationSensorListener(handler)
        return sensorManager?.registerListener(
            orientationListener,
            sensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }
}
