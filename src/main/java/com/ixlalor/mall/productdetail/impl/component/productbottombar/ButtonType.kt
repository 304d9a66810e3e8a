package com.ixlalor.mall.productdetail.impl.component.productbottombar

/**
 * button type
 */
enum class ButtonType (var value: Int) {
    /**
     * value is matched against item type ints in ProductBottomBar.setData, so values must stay
     * unique and unchanged.
     */
    ADD_TO_CART(0), // 加入购物车
    BUY_NOW(1), // 立即购买
    OUT_OF_STOCK(2), // 暂时缺货
    NOTIFY_ME(3), // 到货通知
    COMING_SOON(4), // 持续推进中
    BUY_WITH_INVITATION_CODE(5), // 领取邀请码后购买
    SIMPLE_TEXT(6), // 文本


    FLASH_SALE(7),
    TRADE_IN(8), // trade in
    PRE_SALE(9), // pre-sale
    PAY_BALANCE(10),
    EASY_UPGRADE(11),
    TRADE_IN_ANYTHING(12),
    BLIND_DEPOSIT_SALE(13) // 盲订
}
