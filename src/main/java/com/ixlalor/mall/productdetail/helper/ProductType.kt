package com.ixlalor.mall.productdetail.helper

/**
 * Sale mode of the product shown in product detail; decides the bottom bar buttons and price bar.
 */
enum class ProductType {
    COMMON,
    INVITE_CODE,
    PRE_ORDER,
    BLIND_SALE,
    DEPOSIT_SALE,
    RED_CABLE_EXPLORER,
    FLASH_SALE,
    SIMPLIFY_DETAIL,
    TRADE_IN,
    TRADE_ANYTHING,
    EASY_UPGRADE
}
