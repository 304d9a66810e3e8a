/*
 * Holds carrier info (image, description, title) and builds a styled, partly clickable text.
 * Tapping the clickable part opens a web page in the current activity through WebServiceHelper.
 */
package com.ixlalor.mall.productdetail.impl.dialog.sku

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.servicehelper.WebServiceHelper

data class CarrierEntity(
    val img:String?,
    val desc: String?,
    val titleText:String?,
) {
    /**
     * Splits the string resource at the first "Wikipedia". Everything before it gets a fixed
     * foreground color, and everything from it to the end becomes one clickable span. Both spans
     * exclude their start and include their end.
     */
    fun getWikiTest(): SpannableStringBuilder {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // No page opens when there is no current activity.
                val activity = ActivityHelper.currentActivity()
                if (activity != null) {
                    WebServiceHelper.startWeb(activity, "https://en.wikipedia.org/wiki/List_of_LTE_networks")
                }
            }

            // Draws the clickable part in the app's link color with no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ResourcesHelper.getAppColor(R.color.color_007BFF)
                ds.isUnderlineText = false
            }
        }
        val spannable = SpannableStringBuilder(ResourcesUtils.getString(R.string.str_wikipedia_articles))
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#BF000000")), 0, spannable.indexOf(
                "Wikipedia"
            ),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            clickableSpan, spannable.indexOf("Wikipedia"), spannable.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
