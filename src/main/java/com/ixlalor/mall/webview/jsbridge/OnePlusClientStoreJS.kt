/*
 * Bridges store-page actions from scripts into native code. The weak reference must hold a
 * WebFragment or be cleared, because navigation and bar toggles cast it directly. These actions do
 * nothing once the fragment or its context is gone. Cart-count updates, trade-in state and dialog
 * dismissal are broadcast as RxBus events. Search history is delegated to the search helper. The
 * trade-in and compare strings passed to the constructor are handed back unchanged.
 */
package com.ixlalor.mall.webview.jsbridge

import android.webkit.JavascriptInterface
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.ThreadUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.mall.webview.fragment.WebFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.SearchServiceHelper
import java.lang.ref.WeakReference

class OnePlusClientStoreJS(
    private val weakReference: WeakReference<Any>,
    private val compareInfo: String?,
    private val tradeInInfo: String?
) {

    /**
     * Reached only through toShopCart, which posts it to the main thread. The cart screen is
     * started with the fragment's context.
     */
    private fun openCartPage() {
        (weakReference.get() as WebFragment?)?.let { fragment ->
            fragment.context?.let { context ->
                CommonWebActivity.startShoppingCar(context)
            }
        }
    }

    //--------更新购物车数据---------
    @JavascriptInterface
    fun updateCartNum(count: String) {
        // The stored count is updated first. The same unparsed string is then posted, so badge
        // listeners receive exactly what the page sent.
        AppServiceHelper.updateCartNumCount(count)
        RxBus.get().sendEvent("rx_event_update_cart_badge", count)
    }

    @JavascriptInterface
    fun refreshShoppingCartCount() {
    }




    /**
     * 跳转到商品列表
     */
    @JavascriptInterface
    fun jumpToProductList(categoryId: String) {
        ToastUtils.show("jumpToProductList $categoryId");
    }

    /**
     * 跳转到商品详情
     */
    @JavascriptInterface
    fun jumpToProductDetail(productUrl: String) {
        (weakReference.get() as WebFragment?)?.let { fragment ->
            fragment.context?.let { context ->
                CommonWebActivity.openUrl(context, productUrl)
            }
        }
    }

    /**
     * 跳转到下单
     */
    @JavascriptInterface
    fun jumpToPlaceOrder(productInfoJson: String) {
        //Place Order
        ToastUtils.show("jumpToPlaceOrder" + productInfoJson);
    }

    /**
     * 跳转到售前咨询师
     */
    @JavascriptInterface
    fun jumpToPreSalesConsultant(productId: String) {
    }

    /**
     * 跳转到购物车页面
     */
    @JavascriptInterface
    fun toShopCart() {
        // Bridge calls arrive on a background thread, so opening the cart screen is posted to the
        // main thread.
        ThreadUtils.runOnUiThread({
            openCartPage()
        })
    }

    /**
     * 隐藏网页顶部的标题栏
     */
    @JavascriptInterface
    fun hideTitleBar() {
        (weakReference.get() as WebFragment?)?.let { fragment ->
            fragment.hideTitleBar()
        }
    }

    /**
     * 显示网页顶部的标题栏
     */
    @JavascriptInterface
    fun showTitleBar() {
        (weakReference.get() as WebFragment?)?.let { fragment ->
            fragment.showTitleBar()
        }
    }

    /**
     * 隐藏网页底部的购物车入口
     */
    @JavascriptInterface
    fun hideShopCart() {
        (weakReference.get() as WebFragment?)?.let { fragment ->
            fragment.hideShopCart()
        }
    }

    /**
     * 显示网页底部的购物车入口
     */
    @JavascriptInterface
    fun showShopCart() {
        (weakReference.get() as WebFragment?)?.let { fragment ->
            fragment.showShopCart()
        }
    }

    /**
     * The history string from the search helper is returned synchronously to the calling script.
     */
    @JavascriptInterface
    fun getSearchHistory(): String {
        return SearchServiceHelper.getSearchHistory()
    }

    @JavascriptInterface
    fun updateSearchHistory(searchWord: String) {
        SearchServiceHelper.updateSearchHistory(searchWord)
    }

    @JavascriptInterface
    fun clearSearchHistory() {
        SearchServiceHelper.clearSearchHistory()
    }

    /**
     * Both getters return the constructor values as given, so the page may receive null when none
     * was supplied.
     */
    @JavascriptInterface
    fun getTradeInInfo(): String? {
        return tradeInInfo
    }

    @JavascriptInterface
    fun getCompareInfo(): String? {
        return compareInfo
    }

    /**
     * applied is forwarded as the raw string from the page; it is not converted to a boolean here.
     */
    @JavascriptInterface
    fun setTradeInApplied(applied: String) {
        RxBus.get().sendEvent("rx_event_trade_in_applied",applied)
    }

    /**
     * Posts an empty payload. Hide and close use distinct event names, so listeners can tell the
     * two requests apart.
     */
    @JavascriptInterface
    fun hideWebDialog() {
        //Will send to RxBus hideTradeInDialog();
        RxBus.get().sendEvent("rx_event_hide_trade_in_dialog","")
    }

    @JavascriptInterface
    fun closeWebDialog() {
        //Will send to RxBus closeTradeInDialog();
        RxBus.get().sendEvent("rx_event_close_trade_in_dialog","")
    }

}
