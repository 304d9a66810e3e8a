/*
 * Shows toasts with custom layouts. Each public function inflates a layout from the application
 * context, fills in its text or icon, and passes it to the private showToast with a gravity,
 * offsets and duration. A single file-level toast reference is shared, so each new toast cancels
 * the one still showing before replacing it. Failures inside these functions, including a missing
 * view hit by !!, are caught and printed rather than thrown.
 */
package com.ixlalor.mall.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.sdk.R

/**
 * <p>吐司帮助</p>
 */
private var toast: Toast? = null

/**
 * The layout's own content is shown unchanged, since no text is set here.
 */
fun showAddCartToast() {
    try {
        val toastView = LayoutInflater
            .from(AppContext.getInstance())
            .inflate(R.layout.view_add_cart_toast, null, false)
        showToast(toastView, Gravity.CENTER, 0, 0, false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showBottomCenterToast(tip: String) {
    try {
        val toastView = LayoutInflater
            .from(AppContext.getInstance())
            .inflate(R.layout.view_notification_successfully_toast, null, false)
        toastView.findViewById<AppCompatTextView>(R.id.tv_content)!!.text = tip
        // The y offset is 47 dp + 12 dp, each converted to pixels, so the toast sits 59 dp above
        // the bottom edge.
        showToast(
            toastView, Gravity.BOTTOM, 0,
            SizeUtils.instance.dp2px(47F) + SizeUtils.instance.dp2px(12F)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showCenterToast(tip: String) {
    try {
        val toastView = LayoutInflater
            .from(AppContext.getInstance())
            .inflate(R.layout.view_add_cart_toast, null, false)
        toastView.findViewById<AppCompatTextView>(R.id.tv_content)!!.text = tip
        showToast(toastView, Gravity.CENTER, 0, 0, false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showCouponResultToast(tip: String, isSuccess: Boolean) {
    try {
        val toastView = LayoutInflater
            .from(AppContext.getInstance())
            .inflate(R.layout.view_coupon_results_toast, null, false)
        toastView.findViewById<AppCompatTextView>(R.id.tv_content)!!.text = tip
        // The same icon view gets a success or a close-circle background depending on isSuccess.
        if (isSuccess) {
            toastView.findViewById<AppCompatImageView>(R.id.iv_icon)!!
                .setBackgroundResource(R.drawable.icon_successfully)
        } else {
            toastView.findViewById<AppCompatImageView>(R.id.iv_icon)!!
                .setBackgroundResource(R.drawable.icon_close_circle)
        }
        showToast(
            toastView, Gravity.BOTTOM, 0,
            SizeUtils.instance.dp2px(47F) + SizeUtils.instance.dp2px(12F)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showToast(@StringRes contentRes: Int) {
    // A null string from resources becomes an empty toast rather than a crash.
    showToast(ResourcesHelper.getAppString(contentRes) ?: "")
}

fun showToast(content: String) {
    showToast(content, false)
}

/**
 * 通用toast
 */
fun showToast(content: String, isLong: Boolean) {
    try {
        val toastView = LayoutInflater
            .from(AppContext.getInstance())
            .inflate(R.layout.view_general_toast, null, false)
        (toastView.findViewById<AppCompatTextView>(R.id.tv_content)!!).text = content
        showToast(toastView, Gravity.CENTER, 0, 0, isLong)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun showToast(
    view: View,
    gravity: Int,
    xOffset: Int,
    yOffset: Int,
    isLong: Boolean = false
) {
    try {
        // Cancelling first means rapid calls replace the visible toast instead of queueing behind
        // it.
        toast?.cancel()
        toast = Toast(AppContext.getInstance())
        toast?.view = view
        toast?.setGravity(gravity, xOffset, yOffset)
        // isLong defaults to false, so callers that omit it get LENGTH_SHORT.
        toast?.duration = if (isLong) {
            Toast.LENGTH_LONG
        } else {
            Toast.LENGTH_SHORT
        }
        toast?.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
