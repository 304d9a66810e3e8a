package com.heytap.nearx.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import androidx.appcompat.widget.SwitchCompat

/**
 * The UI kit's switch: a [SwitchCompat] whose track takes [barCheckedColor] when on (-1 keeps the theme's colour) and
 * that gives a short haptic tick on toggling when [isTactileFeedbackEnabled].
 */
open class NearSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    var isTactileFeedbackEnabled: Boolean = false

    var barCheckedColor: Int = -1
        set(value) {
            field = value
            refresh()
        }

    private val defaultTrackTint: ColorStateList? = trackTintList

    /** Applies the bar colour again and redraws, as after the switch is rebound to a preference. */
    fun refresh() {
        trackTintList = if (barCheckedColor == -1) {
            defaultTrackTint
        } else {
            val off = defaultTrackTint?.defaultColor ?: 0x33000000
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(barCheckedColor, off)
            )
        }
        invalidate()
    }

    override fun setChecked(checked: Boolean) {
        val changed = checked != isChecked
        super.setChecked(checked)
        if (changed && isTactileFeedbackEnabled && isAttachedToWindow) {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }
}
