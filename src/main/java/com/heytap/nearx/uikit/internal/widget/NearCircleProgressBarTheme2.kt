/*
 * Circle progress delegate for theme 2 that builds its own CircleProgressDrawableTheme2 from the
 * context and flag.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context

import com.heytap.nearx.uikit.internal.widget.progress.CircleProgressDrawable
import com.heytap.nearx.uikit.internal.widget.progress.CircleProgressDrawableTheme2
import com.heytap.nearx.uikit.internal.widget.progress.NearCircleProgressBarDelegate

class NearCircleProgressBarTheme2 : NearCircleProgressBarDelegate {
    override fun initProgressDrawable(context: Context, indeterminate: Boolean): CircleProgressDrawable {
        // Each call returns a new drawable, and indeterminate is forwarded as given.
        return CircleProgressDrawableTheme2(context, indeterminate)
    }
}
