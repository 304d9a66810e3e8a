/*
 * Callbacks that the price component view forwards see-offers and share clicks to.
 */
package com.ixlalor.mall.productdetail.impl.component.productPriceComponent

interface PriceComponentAction {

    fun onSeeOffClick()

    fun onShareClick()

}
