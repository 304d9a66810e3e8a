/*
 * Shows one toast at a time from the app context. The string-resource overload resolves its text
 * and delegates, and each call cancels the toast kept from the previous call before showing a new
 * one.
 */
package com.heytap.store.platform.imagepicker.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.ResourcesUtils

object ToastUtilx {
    private var toast: Toast? = null
    fun show(@StringRes stringResId: Int, duration: Int = Toast.LENGTH_LONG, xOffset: Int = 0, yOffset: Int = 0){
        show(ResourcesUtils.getString(stringResId), duration, xOffset, yOffset)
    }
    fun show(charSequence: CharSequence, duration: Int = Toast.LENGTH_LONG, xOffset: Int = 0, yOffset: Int = 0) {
        toast?.cancel()
        // Built with empty text and a short duration, then given the caller's text and duration,
        // which defaults to long.
        Toast.makeText(ContextGetterUtils.getApp(), "", Toast.LENGTH_SHORT).apply {
            toast = this
            this.setText(charSequence)
            this.duration = duration
        }.show()
    }
}
