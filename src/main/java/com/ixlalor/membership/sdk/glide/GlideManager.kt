/*
 * Loads a URL into an ImageView with Glide, using one drawable as both placeholder and error image
 * and a rounded-corner transform. The load runs only when the context resolves to an Activity that
 * is neither finishing nor destroyed.
 */
package com.ixlalor.membership.sdk.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixlalor.membership.sdk.R
import com.ixlalor.membership.sdk.utils.OtherUtils

object GlideManager {

    /**
     * Returns without loading for a null or empty url or for a context that fails
     * isPageFinishingOrNull. The corner value 3 is converted with OtherUtils.dip2px.
     */
    fun loadImage(context: Context?, url: String?, imageView: ImageView) {
        if (isPageFinishingOrNull(context)) {
            return
        }
        if (TextUtils.isEmpty(url)) return

        Glide.with(context!!)
            .load(url)
            .error(R.drawable.op_home_push_dialog_top)
            .placeholder(R.drawable.op_home_push_dialog_top)
            .transform(GlideRoundTransform(OtherUtils.dip2px(context, 3f), true, true, false, false)).into(imageView)
    }


    private fun isPageFinishingOrNull(context: Context?): Boolean {
        val activity = getActivity(context)
        return context == null
                || activity == null
                || activity.isFinishing
                || activity.isDestroyed
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found. An application context
     * yields null, so loading is skipped.
     */
    private fun getActivity(context: Context?): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }


}
