/*
 * Callback through which a list item reports its price and whether it is selected.
 */
package com.ixlalor.mall.productdetail.impl.dialog.rccDialog

interface PriceChangeListener {
    fun onPriceChange(currencySymbol: String, nowPrice: String, itemSelected: Boolean)
}
