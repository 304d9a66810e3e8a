package com.ixlalor.mall.productdetail.impl.component.sku

interface OnSkuListener {
    /**
     * Invoked when the item is clicked.
     */
    fun onSelect(selectAttribute: SkuAttribute?)

    /**
     * Invoked when the item is unselected.
     */
    fun onUnselected(unselectedAttribute: SkuAttribute?)

    /**
     * Invoked when the sku is selected.
     */
    fun onSkuSelected(sku: Sku?)

    /**
     * Invoked when the invite code is clicked.
     */
    fun onInviteCodeClick(sku: Sku?)

    /**
     * Invoked when the purchase without inviting is clicked.
     */
    fun onInvitePurchaseClick()

    /**
     * type has no fixed range here. sku may be null, as in the other callbacks.
     */
    fun onInviteViewType(type: Int, sku: Sku?)
}
