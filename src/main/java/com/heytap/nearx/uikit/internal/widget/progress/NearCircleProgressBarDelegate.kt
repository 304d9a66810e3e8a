package com.heytap.nearx.uikit.internal.widget.progress

import android.content.Context

/** Gives a circle progress bar the ring drawable of its theme. */
interface NearCircleProgressBarDelegate {
    fun initProgressDrawable(context: Context, indeterminate: Boolean): CircleProgressDrawable
}
