/*
 * Process-wide singleton that holds the cart count and reads a frontend id from WebView cookies.
 * The count is read from EasyDataStore under "cart_num_count" once, when the lazily created
 * instance is built. After that it lives in memory and is written back on each valid update. The
 * frontend id is taken from the cookies for UrlHelper's base URL, and only for users who are not
 * logged in.
 */
package com.ixlalor.mall.util

import android.webkit.CookieManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import kotlin.LazyThreadSafetyMode

class ShopCartHelper private constructor() {

    private var cartCount: Int = 0

    companion object {
        /**
         * The first getInstance call creates the instance under a lock, and that is when the
         * stored count is loaded.
         */
        @get:JvmName("instanceValue")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShopCartHelper() }

        fun getInstance(): ShopCartHelper {
            return instance
        }
    }

    init {
        loadCartCount()
    }

    /**
     * 获取frontendId
     */
    fun getFrontendId(): String {
        // Logged-in users get "" without any cookie lookup.
        if (UserServiceHelper.isLogin()) {
            return ""
        }
        return getFrontendIdFromCookies()
    }

    /**
     * 获取购物车数量
     */
    fun getUrlCartCount(): Int {
        return cartCount
    }

    /**
     * 从本地存储加载购物车数量
     */
    private fun loadCartCount() {
        cartCount = EasyDataStore.getInt("cart_num_count", 0)
    }

    /**
     * 更新购物车数量
     */
    fun updateCartCount(count: String) {
        // Blank input is ignored. "5" sets and stores 5, while "3a" or " 5" fails parseInt and
        // leaves both the count and the store unchanged.
        if (count.isBlank()) return
        try {
            cartCount = Integer.parseInt(count)
            EasyDataStore.putInt("cart_num_count", cartCount)
        } catch (e: NumberFormatException) {
            LogUtils.log("updateCartNumCount: ${e.message}")
        }
    }

    /**
     * 从 Cookies 中获取 frontendId
     */
    private fun getFrontendIdFromCookies(): String {
        try {
            val cookieManager = CookieManager.getInstance()
            // A missing cookie string for the base URL yields "".
            val cookies = cookieManager.getCookie(UrlHelper.instance.getBaseUrl()) ?: return ""
            if (cookies.isEmpty()) {
                return ""
            }
            // For "a=1; frontend=abc" or "frontend=abc; a=1", the text after "frontend=" gives "abc",
            // whether or not the entry has a leading space.
            if (cookies.contains("frontend=")) {
                // Entries after ";" carry a leading space before "frontend="
                return cookies.split(";")
                    .firstOrNull { it.contains("frontend=") }
                    ?.substringAfter("frontend=") ?: ""
            }
        } catch (e: Exception) {
            // Any exception while reading cookies falls through to the "" result below.
            e.printStackTrace()
        }
        return ""
    }
}
