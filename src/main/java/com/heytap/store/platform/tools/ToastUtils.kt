/*
 * Shows one toast at a time: each call cancels the previous toast before making a new one, so
 * rapid calls replace text rather than queue it.
 */
package com.heytap.store.platform.tools

import android.view.Gravity
import android.widget.Toast

object ToastUtils {

    private var currentToast: Toast? = null

    fun show(stringResId: Int, duration: Int = Toast.LENGTH_SHORT, xOffset: Int = 0, yOffset: Int = 0) {
        show(ResourcesUtils.getString(stringResId), duration, xOffset, yOffset)
    }

    fun show(charSequence: CharSequence?, duration: Int = Toast.LENGTH_SHORT, xOffset: Int = 0, yOffset: Int = 0) {
        if (currentToast != null) {
            currentToast!!.cancel()
        }
        // Always created with short length and empty text; the real text and duration are set just
        // below.
        currentToast = Toast.makeText(ContextGetterUtils.getContext(), "", Toast.LENGTH_SHORT)
        currentToast?.let {
            // Null text shows an empty toast.
            it.setText(charSequence ?: "")
            it.duration = duration
            // Gravity changes only when an offset is non-zero; otherwise the system's default
            // position is kept.
            if (xOffset != 0 || yOffset != 0) {
                it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, xOffset, yOffset)
            }
            it.show()
        }
    }
}
