/*
 * Sends product detail page click events to AnalyticsHelper, each as an event name plus a small
 * map of string attributes.
 */
package com.ixlalor.mall.productdetail.utils

import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter

object ReportUtil {
    fun reportLiveChatClick(adapter: ProductDetailAdapter?) {
        val attrs = mutableMapOf<String, String>()
        attrs["current_screen"] = "Product Details Page"
        attrs["module"] = "Live_chat_entry"
        attrs["title"] = "2";
        AnalyticsHelper.onEvent("Live_chat", attrs)
    }

    fun reportInviteClick(adapter: ProductDetailAdapter?) {
        // The product name is appended to the screen attribute and is read from the adapter's
        // product response when available.
        val name = adapter?.getProductResponse()?.pageResponse?.productName
        val attrs = mutableMapOf<String, String>()
        attrs["current_screen"] = "Product Details Page+" + name
        attrs["button_name"] = "Notify me";
        AnalyticsHelper.onEvent("Invite_click", attrs)
    }

    fun reportNoticeClick(content: String, adapter: ProductDetailAdapter?) {
        val name = adapter?.getProductResponse()?.pageResponse?.productName
        val attrs = mutableMapOf<String, String>()
        attrs["current_screen"] = "Product Details Page+" + name
        // The passed content is sent as the title attribute, next to the screen attribute that
        // carries the product name.
        attrs["title"] = content;
        AnalyticsHelper.onEvent("Notice_click", attrs)
    }
}
