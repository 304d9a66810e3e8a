/*
 * A link span that opens its URL through WebServiceHelper and draws the link text without an
 * underline, in a color taken from resources.
 */
package com.ixlalor.mall.productdetail.impl.dialog.rccDialog

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.servicehelper.WebServiceHelper

class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun onClick(widget: View) {
        val context = widget.context
        WebServiceHelper.startWeb(context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super runs first so these settings override its underline and color.
        super.updateDrawState(ds)
        ds.isUnderlineText = false //去掉下划线
        ds.color = ResourcesUtils.getColor(R.color.color_007BFF)
    }
}
