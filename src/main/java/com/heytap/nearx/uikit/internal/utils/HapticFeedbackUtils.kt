/*
 * Triggers haptic feedback on a view, returning false for a null view and otherwise the view's own
 * result.
 */
package com.heytap.nearx.uikit.internal.utils

import android.view.View

object HapticFeedbackUtils {

    @JvmStatic
    fun performFeedback(view: View?, hapticFeedbackConstant: Int,
                        type: Int): Boolean {
        return view != null && view.performHapticFeedback(hapticFeedbackConstant)
    }
}
