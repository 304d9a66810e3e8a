/*
 * Makes a link inside dialog text tappable: a tap opens url in CommonWebActivity, and the link is
 * drawn in the terms color with no underline.
 */
package com.ixlalor.mall.view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.webview.CommonWebActivity

class GeneralLeftRightConfirmTermsSpan(private val context: Context, val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        CommonWebActivity.openUrl(context, url)
    }
    /**
     * super applies the default link color and underline first, and the next two lines then
     * override both.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ResourcesHelper.getAppColor(R.color.color_general_setting_terms)
        ds.isUnderlineText = false
    }
}
