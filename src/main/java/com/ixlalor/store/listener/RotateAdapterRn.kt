/*
 * Drives the activity's requested orientation from the auto-rotate setting and from accelerometer
 * angles, and pads a content view around the status and navigation bars according to display
 * rotation and device form. attach must run first, because it sets the handler and the observer
 * whose context later supplies the display rotation. start then registers the sensor and display
 * listeners, and stop removes them. Padding is recomputed on display changes and on configuration
 * changes, from the configuration orientation plus the rotation mapped by currentOrientation.
 */
package com.ixlalor.store.listener

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.heytap.store.base.core.R
import com.heytap.store.base.core.util.BarUtils
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.dispatcher.Dispatcher
import unnamed.AutoRotateObserverRn

class RotateAdapterRn {
    /**
     * Set only in attach, and currentOrientation reads its context. So start and stop throw
     * UninitializedPropertyAccessException before attach, and so does onConfigurationChanged when
     * appType is nonzero.
     */
    private lateinit var autoRotateObserver: AutoRotateObserverRn

    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    private var orientationListener: OrientationSensorListener? = null
    private var displayManager: DisplayManager? = null
    private var displayListener: DisplayManager.DisplayListener? = null

    private var handler: Handler? = null

    /**
     * The device class comes from SplitUtils: a phone is neither a fold nor a pad, and
     * isFoldWindow decides whether a fold counts as folded or expanded.
     */
    fun isPhoneDevice() = !SplitUtils.isFoldDevice() && !SplitUtils.isPad()
    fun isFoldDeviceFolded() = SplitUtils.isFoldDevice() && !SplitUtils.isFoldWindow()
    fun isFoldDeviceExpanded() = SplitUtils.isFoldDevice() && SplitUtils.isFoldWindow()

    /**
     * orientation is a Configuration value and currentOrientation is an ActivityInfo value from
     * currentOrientation(); top padding is always 0.
     */
    private fun applyPadding(
        orientation: Int,
        currentOrientation: Int,
        activity: AppCompatActivity,
        contentLayout: View
    ) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            var tempPaddingBottom = 0
            // Portrait adds padding only when the display is upside down, since rotation 180 maps
            // to FULL_SENSOR. For example, a status bar of 80 and a three-button navigation bar of
            // 120 give a bottom of 200 on a phone or folded fold, and 0 on other devices.
            if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                tempPaddingBottom = BarUtils.getStatusBarHeight()
                if (!BarUtils.isGestureNavigationEnabled(activity)) {
                    tempPaddingBottom += BarUtils.getNavigationBarHeight()
                }
                if (isPhoneDevice() || isFoldDeviceFolded()) {

                } else {
                    tempPaddingBottom = 0
                }
            }
            contentLayout.setPadding(0, 0, 0, tempPaddingBottom)
        } else {
            // Any configuration that is not portrait lands here, and with gesture navigation the
            // navigation bar counts as 0.
            val navigationBarHeight =
                if (BarUtils.isGestureNavigationEnabled(activity)) 0 else BarUtils.getNavigationBarHeight()

            var screenAdapterLeft: Int
            var screenAdapterRight: Int
            var screenAdapterBottom: Int
            when (currentOrientation) {
                // At rotation 270 on a phone or folded fold, left takes the navigation bar and
                // right the status bar, for example (120, 0, 80, dp_10 in px). An expanded fold
                // pads only the bottom, by the navigation bar, and other devices get no padding.
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                    when {
                        isPhoneDevice() || isFoldDeviceFolded() -> {
                            screenAdapterLeft = navigationBarHeight
                            screenAdapterRight = BarUtils.getStatusBarHeight()
                            screenAdapterBottom = ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_10)
                        }

                        isFoldDeviceExpanded() -> {
                            screenAdapterLeft = 0
                            screenAdapterRight = 0
                            screenAdapterBottom = navigationBarHeight
                        }

                        else -> {
                            screenAdapterLeft = 0
                            screenAdapterRight = 0
                            screenAdapterBottom = 0
                        }
                    }
                }

                else -> {
                    // Covers every other rotation, including 0 or 180 with a landscape
                    // configuration. The status bar goes on the left, and the navigation bar goes
                    // right on a phone or folded fold, or to the bottom on an expanded fold; other
                    // devices get no padding.
                    when {
                        isPhoneDevice() || isFoldDeviceFolded() -> {
                            screenAdapterLeft = BarUtils.getStatusBarHeight()
                            screenAdapterRight = navigationBarHeight
                            screenAdapterBottom = 0
                        }

                        isFoldDeviceExpanded() -> {
                            screenAdapterLeft = BarUtils.getStatusBarHeight()
                            screenAdapterRight = 0
                            screenAdapterBottom = navigationBarHeight
                        }

                        else -> {
                            screenAdapterLeft = 0
                            screenAdapterRight = 0
                            screenAdapterBottom = 0
                        }
                    }
                }
            }

            contentLayout.setPadding(
                screenAdapterLeft,
                0,
                screenAdapterRight,
                screenAdapterBottom
            )
        }
    }

    fun currentOrientation(): Int {
        // Maps display rotation to ActivityInfo constants, using FULL_SENSOR as the marker for 180
        // degrees, which applyPadding checks; rotation 0 and any other value map to PORTRAIT.
        return when (autoRotateObserver.context.getSystemService(Context.WINDOW_SERVICE).let { it as WindowManager }.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun applyPaddingForOrientation(isAutoRotateEnabled: Boolean, contentLayout: View) {
        // This is read before the flag check, so it runs even when auto-rotate is off; in that
        // case the padding is left untouched.
        val currentOrientation = currentOrientation()
        if (isAutoRotateEnabled) {
            val orientation = contentLayout.resources.configuration.orientation
            applyPadding(
                orientation,
                currentOrientation,
                autoRotateObserver.context,
                contentLayout
            )
        }
    }

    /**
     * isAutoRotateEnabled is captured when start registers this listener and is not refreshed
     * afterwards.
     */
    private fun registerDisplayListener(isAutoRotateEnabled: Boolean, contentLayout: View) {
        val listener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}

            override fun onDisplayRemoved(displayId: Int) {}

            override fun onDisplayChanged(displayId: Int) {
                applyPaddingForOrientation(isAutoRotateEnabled, contentLayout)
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
                        // Uses the same angle bands as RotateAdapter: 90 requests reverse
                        // landscape and 270 landscape, while -1 and the exact values 0, 45, 135,
                        // 225 and 315 leave the request unchanged.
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

    fun attach(activity: AppCompatActivity) {
        initHandler(activity)
        // The observer's context is the activity, which currentOrientation later uses to reach the
        // window manager.
        autoRotateObserver = AutoRotateObserverRn(handler, this, activity.contentResolver).apply {
            context = activity
        }
        activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true,
            autoRotateObserver
        )
        // Sensor rotation needs the setting to read 1, where a missing setting reads 0, and a
        // nonzero appType. Only then is displayManager set, so otherwise start registers no
        // display listener.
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

    fun onConfigurationChanged(
        newConfig: Configuration, activity: AppCompatActivity, contentLayout: View,
    ) {
        // This is gated on appType only, not on the auto-rotate flag that start receives.
        if (Dispatcher.getDispatcher().appType != 0) {
            applyPadding(
                newConfig.orientation, currentOrientation(), activity, contentLayout
            )
        }
    }

    fun start(isAutoRotateEnabled: Boolean, contentLayout: View) {
        // sensorManager stays null until registerSensorListener runs, and until then this call
        // does nothing.
        sensorManager?.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_UI)
        applyPaddingForOrientation(isAutoRotateEnabled, contentLayout)
        registerDisplayListener(isAutoRotateEnabled, contentLayout)
    }

    fun scheduleSensorRegistration(activity: AppCompatActivity?) {
        // The registration task is created but not invoked here.
        val registration = { registerSensorListener(activity) }
    }

    fun stop(activity: AppCompatActivity) {
        sensorManager?.unregisterListener(orientationListener)
        displayManager?.unregisterDisplayListener(displayListener)
        activity.contentResolver.unregisterContentObserver(autoRotateObserver)
    }

    /**
     * Returns null if the activity or the sensor service is missing, and otherwise the
     * registerListener result. The listener posts to the handler from initHandler, so a listener
     * made before attach posts nothing.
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
