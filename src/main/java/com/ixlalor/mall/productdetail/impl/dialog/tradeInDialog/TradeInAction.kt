/*
 * Callback interface whose one method, onContinue, passes an index to the implementer.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

interface TradeInAction {
    fun onContinue(index: Int)
}
