/*
 * Callbacks that let page script toggle the host's title bar and shopping cart.
 */
package com.ixlalor.mall.webview.listener

interface OnePlusClientStoreJsListener {
    fun hideTitleBar()

    fun showTitleBar()

    fun showShopCart()

    fun hideShopCart()
}
