/*
 * Callbacks a JavaScript bridge uses to hand share and title data to the host, hide its title bar
 * and toggle a coupon-terms button.
 */
package com.ixlalor.mall.webview.listener

import com.ixlalor.mall.webview.entity.HtmlShareTitleEntity
import com.ixlalor.mall.webview.entity.HtmlTitleEntity

interface OnePlusClientBaseJsListener {
    fun setShareCallBack(htmlDiscoverTitleEntity: HtmlShareTitleEntity)

    fun setTitleCallback(htmlTitleEntity: HtmlTitleEntity)

    fun hideTitleBarCallBack()

    fun setCouponTermsBtnVisibility(visibility: Boolean, btnName: String)
}
