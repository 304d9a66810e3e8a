/*
 * Makes terms text tappable: onClick opens url in CommonWebActivity with the stored context.
 */
package com.ixlalor.mall.view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.webview.CommonWebActivity

/**
 * 条款文字复格式和样式设置
 */
class NewGeneralLeftRightConfirmTermsSpan(private val context: Context, val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        CommonWebActivity.openUrl(context, url)
    }
    /**
     * Keeps the parent's link styling except for the color, which becomes the terms color, and the
     * underline, which is removed.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ResourcesHelper.getAppColor(R.color.color_general_setting_terms)
        ds.isUnderlineText = false
    }
}
