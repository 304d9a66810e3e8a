/*
 * Product sale statuses, each mapped to its numeric status code.
 */
package com.ixlalor.mall.productdetail.helper

enum class ProductCenterStatus (val value: Int){
    OPEN_SALE(1),
    COMING_SOON(3)
}
