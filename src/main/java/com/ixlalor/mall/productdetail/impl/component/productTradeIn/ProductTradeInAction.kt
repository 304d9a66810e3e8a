/*
 * Declares the tap callbacks for trade-in UI, letting each implementer decide what selecting,
 * editing, deleting, trading in, linking or address picking does.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

interface ProductTradeInAction {
    /**
     * select another
     */
    fun onSelectAnotherClick()

    fun onEditClick()

    fun onDeleteClick()

    /**
     * trade in
     */
    fun onTradInClick()

    fun onLinkClick()

    /**
     * select address
     */
    fun onSelectAddressClick()
}
