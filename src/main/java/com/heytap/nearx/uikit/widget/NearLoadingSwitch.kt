package com.heytap.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch that is turned by a loading step: a tap starts loading instead of flipping the switch, and the caller ends
 * it with [stopLoading], flipping the switch when the step succeeded. Listeners hear when loading starts and stops.
 */
open class NearLoadingSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    /** Told when loading starts and stops. */
    interface OnLoadingStateChangedListener {
        fun onStartLoading()

        fun onStopLoading()
    }

    private var loadingListener: OnLoadingStateChangedListener? = null

    var isLoading: Boolean = false
        private set

    fun setOnLoadingStateChangedListener(listener: OnLoadingStateChangedListener?) {
        loadingListener = listener
    }

    /** Starts loading (once); the switch keeps its state meanwhile. */
    fun startLoading() {
        if (isLoading) return
        isLoading = true
        loadingListener?.onStartLoading()
        invalidate()
    }

    /** Ends loading; with [toggle] the switch flips, as the loading step succeeded. */
    fun stopLoading(toggle: Boolean) {
        if (!isLoading) return
        isLoading = false
        if (toggle) {
            isChecked = !isChecked
        }
        loadingListener?.onStopLoading()
        invalidate()
    }

    override fun performClick(): Boolean {
        if (!isEnabled) return false
        startLoading()
        return true
    }
}
