/*
 * Sends product detail analytics: three custom events through AnalyticsHelper with fixed screen
 * and button labels, and Firebase view_item and add_to_cart events built from the product
 * response. The Firebase methods look up the sale price for a SKU, default it to "0", parse it to
 * a Double and use it both as the item price and as the event value. Currency comes from the store
 * view code. Each Firebase body runs inside a try block, so any failure, such as an unparsable
 * price, drops the event silently.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.util.CurrencyUtil
import com.ixlalor.servicehelper.AppServiceHelper

object FragmentReportHelper {
    /**
     * log estore event tracking
     */
    fun logInviteClick(inviteCode: String?) {
        // The invite code follows the "+" with no spaces, and a null code is written as the text
        // "null".
        AnalyticsHelper.onEvent(
            "Invite_click",
            mapOf(
                "current_screen" to "Product Details Page+${inviteCode}",
                "button_name" to "Buy with invitation code"
            )
        )
    }

    /**
     * log estore event tracking
     */
    fun logBuyWithEasyUpgrade(productName: String?) {
        // A null product name is sent as an empty string, so the key is always present.
        AnalyticsHelper.onEvent(
            "buy_with_easy_upgrade",
            mapOf(
                "current_screen" to "Product Details Page",
                "product_name" to (productName ?: ""),
                "nav_name" to "APP"
            )
        )
    }

    /**
     * log estore event tracking
     */
    fun logBuyNow(productResponse: ProductResponse) {
        // Unlike logInviteClick, the label puts spaces around "+"; a missing page name leaves a
        // trailing "+ ".
        AnalyticsHelper.onEvent(
            "Buy_now",
            mapOf(
                "current_screen" to "Product Details Page + ${productResponse.pageResponse?.productName ?: ""}",
                "button_name" to "Buy now"
            )
        )
    }

    /**
     * log firebase event tracking
     */
    fun logViewItem(
        context: Context,
        productResponse: ProductResponse?,
        selectSkuCode: String
    ) {
        // With no response, or no product matching the selected SKU, there is nothing to report,
        // so the method returns before touching Firebase.
        if (productResponse == null) {
            return
        }
        try {
            // firstOrNull takes the first product whose skuCode matches; any later duplicates are
            // ignored.
            val viewProduct = productResponse.detailsResponse?.products?.firstOrNull { product ->
                product.skuCode == selectSkuCode
            }
            if (viewProduct == null) {
                return
            }
            val price =
                productResponse.detailsResponse?.getProductPrice(selectSkuCode)?.salePrice ?: "0"

            val item = Bundle()
            item.putString("item_id", viewProduct.productCode ?: "")
            item.putString("item_name", viewProduct.name ?: "")
            item.putString("item_brand", "onePlus")
            item.putString("item_variant", "item_variant")
            item.putDouble("price", price.toDouble())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val params = Bundle()
            params.putString(
                "current_screen",
                "Product Details Page + ${productResponse.pageResponse?.productName ?: ""}"
            )
            params.putString("product_name", productResponse.pageResponse?.productName ?: "")
            params.putString(
                "product_info",
                "itemCategory + ${productResponse.pageResponse?.productName ?: ""}"
            )
            params.putString("currency", CurrencyUtil.getCurrencyByStoreViewCode(AppServiceHelper.getStoreViewCode()))
            params.putDouble("value", price.toDouble())
            // "items" holds one bundle, describing only the selected SKU.
            params.putParcelableArray("items", arrayOf(item))
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
        } catch (e: Exception) {
            // ignore, avoid app crash..
        }
    }

    /**
     * log firebase event tracking
     */
    fun logAddToCart(
        context: Context,
        productResponse: ProductResponse,
        currentProductDetail: ProductDetailVO
    ) {
        try {
            // A null skuCode is looked up as an empty string instead of skipping the price lookup.
            val selectedCode = currentProductDetail.skuCode
            val price =
                productResponse.detailsResponse?.getProductPrice(selectedCode ?: "")?.salePrice ?: "0"
            val item = Bundle()
            // Item fields come from the given ProductDetailVO rather than from a search of
            // detailsResponse, so unlike logViewItem no SKU match is needed.
            item.putString("item_id", currentProductDetail.productCode ?: "")
            item.putString("item_name", currentProductDetail.name ?: "")
            item.putString("item_brand", "onePlus")
            item.putDouble("price", price.toDouble())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val params = Bundle()
            params.putString(
                "current_screen",
                "Product Details Page + ${productResponse.pageResponse?.productName ?: ""}"
            )
            // Here product_info is the bare product name, without the "itemCategory + " prefix
            // that logViewItem adds.
            params.putString("product_info", productResponse.pageResponse?.productName ?: "")
            // The currency comes from the store view code here, as in logViewItem.
            params.putString("currency", CurrencyUtil.getCurrencyByStoreViewCode(AppServiceHelper.getStoreViewCode()))
            params.putDouble("value", price.toDouble())
            params.putParcelableArray("items", arrayOf(item))
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
        } catch (e: Exception) {
            // ignore, avoid app crash..
        }
    }
}
