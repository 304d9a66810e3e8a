/*
 * Popup window that, before each showAsDropDown or showAtLocation, can cap its height to the
 * screen space below the anchor. shouldAdjustHeight gates this, and a subclass can turn it off by
 * returning false. adjustHeight takes the anchor's visible bottom edge and subtracts it from the
 * screen height. It also subtracts the navigation bar height when the current activity's
 * navigation bar background view is visible.
 */
package io.core.ui.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.SystemUIUtils

/**
 * 此类用于 showAsDropDown 、showAsLocation 时 针对 navigation bar 显示时需要隐藏截断尺寸来限定最大高度的使用场景.
 * 注意：该方法会在有虚拟导航栏的情况下再次截断可视区域的高度，为了保证虚拟导航栏下的屏幕尺寸正常显示。
 */
open class FixedLocationErrorPopupWindow(context: Context) : PopupWindow(context) {


    /**
     * 是否考虑需要在导航栏为显示的时候需要判断是否需要重新设置高度大小
     */
    protected open fun shouldAdjustHeight(): Boolean {
        return true
    }


    private fun adjustHeight(anchor: View) {

        val location = Rect()

        anchor.getGlobalVisibleRect(location)

        val currentActivity: Activity? = ActivityHelper.currentActivity()

        val activityBottom = DeviceUtils.getScreenHeight() - location.bottom

        val decorView = currentActivity?.findViewById<View>(android.R.id.navigationBarBackground)

        // Example: screen 2400, anchor bottom 1800, bar height 120 and visible gives 480; with the
        // bar hidden, or no current activity, it gives 600.
        val availableHeight = if (decorView?.visibility == View.VISIBLE) {
            activityBottom - SystemUIUtils.getNavigationBarHeight()
        } else {
            activityBottom
        }
        // A zero or negative result leaves the previous height unchanged.
        if (availableHeight > 0) {
            height = availableHeight
        }
    }


    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        if (shouldAdjustHeight()) {
            adjustHeight(anchor)
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        if (shouldAdjustHeight()) {
            adjustHeight(parent)
        }
        super.showAtLocation(parent, gravity, x, y)
    }


}
