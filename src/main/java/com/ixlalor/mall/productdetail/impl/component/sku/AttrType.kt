/*
 * Attribute kinds and their numeric codes; colour options show as images.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

enum class AttrType(
    val type: Int
) {
    COLOR_IMAGE(1), // 颜色商品 以图片形式显示
    TEXT(2)
}
