/*
 * Puts a draggable debug icon over an activity by adding an ImageView to the window's decor view,
 * and opens the debug tools when the icon is tapped rather than dragged. The object holds one view
 * at a time plus the last position; show creates and attaches the view, and hide detaches it and
 * records where it was, so the next show restores that spot. Call hide with the same activity the
 * icon was shown in, since removal goes through that activity's decor view.
 */
package com.oppo.store.debugtool

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.heytap.store.platform.tools.DeviceUtils
import kotlin.math.abs

@SuppressLint("StaticFieldLeak")
object FloatingService {
    /**
     * The attached icon, or null after hide; show creates a new view without removing an earlier
     * one, so each show needs a matching hide.
     */
    private var overlayView: ImageView? = null
    /**
     * -1 means no position has been set yet; after hide this holds the view's offset in pixels,
     * truncated to Int.
     */
    private var savedX: Int = -1
    private var savedY: Int = -1

    fun show(activity: Activity) {
        overlayView = ImageView(activity)
        val icon = BitmapFactory.decodeResource(activity.resources, R.drawable.debug_tool_icon)
        overlayView!!.setImageBitmap(icon)

        // The layout size is the bitmap's pixel size, so the icon is shown unscaled.
        val width = icon.width
        val height = icon.height

        val params = FrameLayout.LayoutParams(width, height)

        // First show: center the icon on screen
        if (savedX == -1) {
            // With a screen width of 1080 and an icon width of 120, integer division gives 480.
            savedX = (DeviceUtils.getScreenWidth() - width) / 2
        }
        if (savedY == -1) {
            savedY = (DeviceUtils.getScreenHeight() - height) / 2
        }
        overlayView!!.x = savedX.toFloat()
        overlayView!!.y = savedY.toFloat()
        (activity.window.decorView as ViewGroup).addView(overlayView, params)

        initOnTouchListener(activity)
    }

    fun hide(activity: Activity) {
        overlayView?.let {
            savedX = it.x.toInt()
            savedY = it.y.toInt()
            (activity.window.decorView as ViewGroup).removeView(it)
        }
        overlayView = null
    }

    private fun initOnTouchListener(activity: Activity) {
        overlayView?.let { view ->
            view.setOnTouchListener(object : View.OnTouchListener {
                // The finger position at ACTION_DOWN in screen coordinates, so the measured travel
                // does not change as the view moves under the finger.
                private var downRawX = 0
                private var downRawY = 0

                private var startX = 0
                private var startY = 0

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downRawX = event.rawX.toInt()
                            downRawY = event.rawY.toInt()
                            startX = v.x.toInt()
                            startY = v.y.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val moveX = event.rawX.toInt() - downRawX
                            val moveY = event.rawY.toInt() - downRawY
                            // The new position is the start position plus the finger's travel:
                            // start 480, down at rawX 500 and now at 560 gives x = 540.
                            v.x = (startX + moveX).toFloat()
                            v.y = (startY + moveY).toFloat()
                        }
                        MotionEvent.ACTION_UP -> {
                            // Barely moved: treat as a tap and open the debug tools
                            if (abs(event.rawX - downRawX) < 5 && abs(event.rawY - downRawY) < 5) {
                                DebugToolsActivity.start(activity)
                            }
                        }
                    }
                    // Consuming every event keeps the MOVE and UP events coming to this listener.
                    return true
                }
            })
        }
    }
}
