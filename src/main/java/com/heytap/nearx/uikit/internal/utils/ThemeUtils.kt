/*
 * Holds one TypedValue per thread and constant state-spec arrays for view states. By Android's
 * state-spec convention, a negative attribute id means that state must be absent.
 */
package com.heytap.nearx.uikit.internal.utils

import android.util.TypedValue

object ThemeUtils {

    /**
     * ThreadLocal gives each thread its own TypedValue, so lookups on different threads do not
     * share one instance.
     */
    private val tlsTypedValue = ThreadLocal<TypedValue>()
    private val disabledState = intArrayOf(-android.R.attr.state_enabled)
    private val focusedState = intArrayOf(android.R.attr.state_focused)
    private val activatedState = intArrayOf(android.R.attr.state_activated)
    private val pressedState = intArrayOf(android.R.attr.state_pressed)
    private val checkedState = intArrayOf(android.R.attr.state_checked)
    private val selectedState = intArrayOf(android.R.attr.state_selected)
    
    /**
     * This spec matches only when the view is neither pressed nor focused.
     */
    private val notPressedNotFocusedState =
        intArrayOf(
            -android.R.attr.state_pressed,
            -android.R.attr.state_focused
        )
    private val tempStateBuffer = IntArray(1)
}
