/*
 * Circle progress delegate for theme 3 that reuses the theme 1 drawable instead of a
 * theme-specific one.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context

import com.heytap.nearx.uikit.internal.widget.progress.CircleProgressDrawable
import com.heytap.nearx.uikit.internal.widget.progress.CircleProgressDrawableTheme1
import com.heytap.nearx.uikit.internal.widget.progress.NearCircleProgressBarDelegate

class NearCircleProgressBarTheme3 : NearCircleProgressBarDelegate {
    override fun initProgressDrawable(context: Context, indeterminate: Boolean): CircleProgressDrawable {
        // Each call returns a new CircleProgressDrawableTheme1, so theme 3 looks the same as theme
        // 1.
        return CircleProgressDrawableTheme1(context, indeterminate)
    }
}
