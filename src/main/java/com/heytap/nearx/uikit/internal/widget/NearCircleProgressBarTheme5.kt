/*
 * Circle progress delegate for theme 5 that builds its own CircleProgressDrawableTheme5 from the
 * context and flag.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context

import com.heytap.nearx.uikit.internal.widget.progress.CircleProgressDrawable
import com.heytap.nearx.uikit.internal.widget.progress.CircleProgressDrawableTheme5
import com.heytap.nearx.uikit.internal.widget.progress.NearCircleProgressBarDelegate

class NearCircleProgressBarTheme5 : NearCircleProgressBarDelegate {
    override fun initProgressDrawable(context: Context, indeterminate: Boolean): CircleProgressDrawable {
        // Each call returns a new drawable, and indeterminate is forwarded unchanged.
        return CircleProgressDrawableTheme5(context, indeterminate)
    }
}
