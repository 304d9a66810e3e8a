package com.ixlalor.mall.productdetail.impl.component.productbottombar

/**
 * Bottom bar callbacks by purpose. The bar reports button clicks through BottomBarAction; this
 * sorts them: add to cart / pre-sale to onAddCartClick, buy-type buttons to onBuyNowClick,
 * notify-me (button or hint) to onRemindMeClick, pay balance to onOrderHistoryClick.
 */
interface ProductBottomBarListener : BottomBarAction {
    fun onAddCartClick()
    fun onBuyNowClick()
    fun onRemindMeClick()
    fun onOrderHistoryClick()

    override fun onClicked(entity: BottomBarItemEntity) {
        when (entity.type) {
            ButtonType.ADD_TO_CART.value, ButtonType.PRE_SALE.value -> onAddCartClick()
            ButtonType.BUY_NOW.value, ButtonType.FLASH_SALE.value, ButtonType.TRADE_IN.value,
            ButtonType.EASY_UPGRADE.value, ButtonType.TRADE_IN_ANYTHING.value,
            ButtonType.BLIND_DEPOSIT_SALE.value -> onBuyNowClick()
            ButtonType.NOTIFY_ME.value -> onRemindMeClick()
            ButtonType.PAY_BALANCE.value -> onOrderHistoryClick()
            else -> {}
        }
    }

    override fun hintAction(type: HintActionType?, itemType: Int?) {
        if (type == HintActionType.NOTIFY_ME) onRemindMeClick()
    }
}
